package aplus.medicalbiochemistrycourses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Activité servant à la personnalisation de l'application
 */
public class CustomWindow extends Activity {
    public Button ButtonCours;
    public ImageView ButtonPolicy;
    public ImageView ButtonPartage;
    public ImageView ButtonHome;
    public ImageView ButtonAdd;
    public Button ButtonQuiz;
    public Button ButtonMesQuiz;
    //le nombre de langues disponibles
    int nbrLangue = 1;
    /**
     * All the *T arrays are indexed in parallel by language: slot h of each must describe the same
     * language as lg[h], and each array must be sized nbrLangue.
     */
    String[] lg = new String[nbrLangue];
    String[] langue = new String[nbrLangue];
    String[] groupDeQuizT = new String[nbrLangue];
    Boolean[] coursDispoT = new Boolean[nbrLangue];
    Boolean[] quizDispoT = new Boolean[nbrLangue];
    String[] numAppT = new String[nbrLangue];
    String[] jsonQuizT = new String[nbrLangue];
    Boolean coursDispo = false;
    String id_cours = "";    //l'id du cours
    Boolean annuaireDispo = true;
    String numApp = "3732";         //le numero de l'application
    Boolean quizDispo = false;     //pour les quiz
    String groupDeQuiz = "";         //le numéro d'évaluation
    String feuilleDeQuiz = "";     //le numéro de la feuille de quiz
    Boolean quizNouveau = true;   //pour les quiz
    Boolean grFacebookDispo = false; //pour fixer les groupe Facebook disponible ou pas
    String jsonQuiz = "";         //la racine des fichiers des quiz
    String lgApp="en";           //la langue globale
    String racine = "https://www.learn-portal.example/schoolapp/";
    /**
     * These URLs are built once from lgApp and numApp at construction; setLiens rebuilds them when
     * the language changes.
     */
    String url = "https://learn-portal.example/schoolapp/"+lgApp+"/json/partie1/"+numApp+".json";		//le chemin d'accès aux fichiers json
    String url0 = "https://learn-portal.example/schoolapp/"+lgApp+"/json/lien/";
    String url1 = "https://learn-portal.example/schoolapp/"+lgApp+"/json/partie2/";
    String urlQuiz = "https://learn-portal.example/quizlearning/json/"+groupDeQuiz;	//le lien des quiz
    String urlQuizNew = "https://learn-portal.example/schoolapp/fr/quiz/"+groupDeQuiz;		//le lien des quiz
    String urlQuizI = "https://learn-portal.example/quizlearning/json/";     			//pour les quiz
    String urlQuizInew = "https://learn-portal.example/schoolapp/fr/quiz/";    			//pour les quiz
    String lg_select = "";					     //la langue locale
    String urlPolicy = "https://learn-portal.example/policy/schoolapp/policy.php?app="+numApp+"&lg="+lgApp;	//l'url parlant de l'application
    String urlForum = "https://www.forum.learn-portal.example/categorie.php?id_categorie=1";	//l'url du forum
    String nameApp = "";				//le nom de l'application
    String messagePartage = "Partage l'application avec tes proches!"; //le message qui accompagne le partage
    protected ImageView icon;
    protected TextView title;
    //le groupe Facebook
    String urlGroupeFacebook = "https://www.facebook.com/groups/000000000000000";
    /**
     * Built at field initialisation from id_cours, which is "" at that point; later changes to
     * id_cours do not update this URL.
     */
    String urlCours = "https://learn-portal.example/coursedu/api/getChapitres.php?id_cours="+id_cours;
    String urlPartie0 = "https://learn-portal.example/coursedu/api/getContenuPartie.php?id_partie=";
    String urlCours0 = "https://learn-portal.example/coursedu/cours/";

    boolean sdcardExistante = false;
    //pour avoir les info
    String hpseudo = "";
    String hemail = "";
    String hnom = "";
    String hpays = "";
    String hclasse = "";
    protected String[] niveauSpinner = {"Autre", "Je suis Enseignant", "Je pr?pare une certification", "Je pr?pare un concours", "El?ve de Terminale", "El?ve de Premi?re", "El?ve de 2nde", "El?ve de 3?me", "El?ve de 4?me", "El?ve de 5?me", "El?ve de 6?me"};
    protected String[] niveauSpinnerRef = {"Autre", "Enseignant", "Certification", "Concours", "Terminale", "Premiere", "2nde", "3eme", "4eme", "5eme", "6eme"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.activity_main);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.mytitle);
        //les langues disponibles

        lg[0] =lgApp;
        langue[0] ="Français";
        numAppT[0] ="286";
        jsonQuizT[0] ="medicalbiochemistrycourses.json";
        groupDeQuizT[0] = "";
        coursDispoT[0] = true;
        quizDispoT[0] = false;

        //la langue locale
        String m = ReadSettings(CustomWindow.this, "langue.txt");
        if (m!=null)
        {
            // On an empty file split gives [""], so lg_select stays "" and the locale is not
            // changed; only the field before the first "@-@" is used.
            String[] infoG = m.split("@-@");
            lg_select = infoG[0];
        }
        // With nbrLangue at 1 this branch never runs, so the locale and setLiens are skipped and
        // the per-language tables filled above only matter when more languages are added.
        if (nbrLangue>1)
        {
            if ( !lg_select.equalsIgnoreCase("") )
            {
                //on change la langue du système
                Locale locale = new Locale(lg_select); //fr
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                // The locale must be applied before setLiens so the rest of the activity reads
                // resources in the chosen language.
                getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

                setLiens(lg_select);
            }
        }

        //pour les quiz
        if ( quizNouveau )
        {
            urlQuiz = urlQuizNew;
            urlQuizI = urlQuizInew;
        }

        //la langue des quiz
        String lg_systemQuiz = "";

        String m0 = ReadSettings(CustomWindow.this, "langue_quiz.txt");
        if (m0!=null)
        {
            String[] infoG = m0.split("---");
            if (infoG.length>0) lg_systemQuiz = infoG[0];
        }
        if ( !lg_systemQuiz.equalsIgnoreCase("") )
        {
            // Rewrites only the first-level "/fr/" segment, e.g. ".../schoolapp/fr/quiz/" with
            // "en" becomes ".../schoolapp/en/quiz/"; URLs without "/fr/" are left unchanged.
            urlQuizI = urlQuizI.replace("/fr/", "/"+lg_systemQuiz+"/");
        }

        if ( !lg_systemQuiz.equalsIgnoreCase("") )
        {
            urlQuiz = urlQuiz.replace("/fr/", "/"+lg_systemQuiz+"/");
        }

        //pour les cours
        if ( !lg_systemQuiz.equalsIgnoreCase("") )
        {
            // urlCours already ends with "?id_cours=...", so the language is added with "&", e.g.
            // "...getChapitres.php?id_cours=&lg=en".
            urlCours = urlCours + "&lg="+lg_systemQuiz;

            // Puts lg in front of id_partie so callers can still append the part id at the end,
            // e.g. "...?lg=en&id_partie=" + id.
            urlPartie0 = urlPartie0.replace("?id_partie=", "?lg="+lg_systemQuiz+"&id_partie=");
        }





        nameApp = getString(R.string.app_name);
        title = findViewById(R.id.title);


        //la politique quand il n'y a ni annuaire ni cours
        if ( !annuaireDispo && !coursDispo)
        {
            urlPolicy = "https://learn-portal.example/policy/schoolapp/mypolicy.php?app="+numApp+"&lg="+lgApp;	//l'url parlant de l'application
        }

        ButtonPartage = findViewById(R.id.idpartage);
        ButtonPartage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //partage de l'application
                Toast.makeText(CustomWindow.this, messagePartage, Toast.LENGTH_LONG).show();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share intent is limited to one package, so on devices without it
                // startActivity throws and the catch shows info12 instead.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.lien_partage));
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(CustomWindow.this, getString(R.string.info12), Toast.LENGTH_LONG).show();
                }
            }
        });


        //evaluation en ligne
        ButtonQuiz = findViewById(R.id.quiz);
        ButtonQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty groupDeQuiz sends the single-sheet screen with feuilleDeQuiz; any group
                // opens the group list. Both paths close this activity.
                if ( groupDeQuiz.equalsIgnoreCase("") )
                {
                    Intent i = new Intent(CustomWindow.this, DevoirsOnlineI.class);
                    i.putExtra("numFeuille", feuilleDeQuiz);
                    i.putExtra("entete", getString(R.string.info6));
                    startActivity(i);
                    CustomWindow.this.finish();
                }
                else{
                    Intent i = new Intent(CustomWindow.this, DevoirsOnline.class);
                    startActivity(i);
                    CustomWindow.this.finish();
                }
            }
        });


        //ouvre la boîte de cours en ligne
        ButtonAdd = findViewById(R.id.linkedinBtn);
        ButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://boxcourses.learn-portal.example?gr="+numApp ) );
                startActivity( browse );
            }
        });


        ButtonMesQuiz = findViewById(R.id.mesquiz);
        ButtonMesQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CustomWindow.this, MesDevoirs.class);
                startActivity(i);
                CustomWindow.this.finish();
            }
        });


        ButtonHome = findViewById(R.id.idhome);
        ButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CustomWindow.this, Home.class);
                startActivity(i);
                CustomWindow.this.finish();
            }
        });

        //appel à la page des cours
        ButtonCours = findViewById(R.id.cours);
        ButtonCours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the directory screen when there is no course; the course screen is
                // started without finish so back returns here.
                if ( annuaireDispo && !coursDispo )
                {
                    Intent i = new Intent(CustomWindow.this, MainActivityEpreuve.class);
                    startActivity(i);
                    CustomWindow.this.finish();
                }
                else{
                    Intent i = new Intent(CustomWindow.this, MainActivityCours.class);
                    i.putExtra("id_cours_select","");
                    i.putExtra("iconePartie",R.drawable.ipub);
                    i.putExtra("titreCours","Cours");
                    startActivity(i);
                }
            }
        });

        ButtonPolicy = findViewById(R.id.idpolicy);
        ButtonPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ouvre un lien extérieur
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( urlPolicy ) );
                startActivity( browse );
            }
        });

        //pour les info
        String m1 = ReadSettings(CustomWindow.this, "info.txt");
        // info.txt holds "pseudo;classe;email;nom;pays"; missing trailing fields keep their ""
        // defaults.
        if (m1!=null && !m1.equalsIgnoreCase(""))
        {
            String[] infoG = m1.split(";");
            int nbInfoG = infoG.length;
            if (nbInfoG>=1) hpseudo = infoG[0];
            if (nbInfoG>=2) hclasse = infoG[1];
            if (nbInfoG>=3) hemail = infoG[2];
            if (nbInfoG>=4) hnom   = infoG[3];
            if (nbInfoG>=5) hpays = infoG[4];
        }

        File mon_fichier = new File("/sdcard");
        String[] tableau = mon_fichier.list();
        // A null listing means the directory is absent or unreadable, so the flag stays false.
        if (tableau!=null) sdcardExistante = true;
    }//fin du onCreate

    /**
     * Met à jour les liens selon la langue choisie
     * @param lg_local le code de la langue
     */
    public void setLiens(String lg_local)
    {
        // Linear search for the first language code matching lg_local, ignoring case; if none
        // matches, every field keeps its current value.
        int h=0;
        boolean siTrouver = false;
        while (h<nbrLangue && !siTrouver)
        {
            String ln_m = lg[h];
            if ( lg_local.equalsIgnoreCase(ln_m) )
            {
                siTrouver = true;
                numApp = numAppT[h];
                url = "http://learn-portal.example/schoolapp/"+lg_local+"/json/partie1/"+numApp+".json";
                url0 = "http://learn-portal.example/schoolapp/"+lg_local+"/json/lien/";
                url1 = "http://learn-portal.example/schoolapp/"+lg_local+"/json/partie2/";
                urlQuiz = "http://learn-portal.example/quizlearning/json/"+jsonQuizT[h];
                groupDeQuiz = groupDeQuizT[h];
                quizDispo = quizDispoT[h];
                coursDispo = coursDispoT[h];

            }
            else h++;
        }
    }

    /**
     * Crée le dossier sur la carte SD s'il n'existe pas
     * @param dossier le nom du dossier
     */
    public void creeSdcardDossier(String dossier)
    {
        String[] liste = new File("/sdcard").list();
        if (liste!=null)
        {
            boolean existe = false;
            // Stops at the first exact, case-sensitive name match; mkdirs is only tried when
            // /sdcard can be listed.
            for (int i=0; i<liste.length && !existe; i++)
            {
                if (liste[i].compareTo(dossier)==0) existe = true;
            }
            File rep = new File("/sdcard/"+dossier);
            if (!existe) rep.mkdirs();
        }
    }

    /**
     * Permet de lire le fichier de la sauvegarde
     * @param context le contexte
     * @param file le nom du fichier
     * @return String
     */
    public String ReadSettings(Context context, String file){
        char[] inputBuffer=new char[25500];
        String data="";

        // Lecture du fichier

        try {
            FileInputStream in=context.openFileInput(file);
            InputStreamReader isr=new InputStreamReader(in);
            int n=isr.read(inputBuffer);
            isr.close();
            // The result is never null: a missing, empty or unreadable file yields "", so the
            // m != null checks in callers always pass; only the chars read are kept.
            if (n>0) data=new String(inputBuffer, 0, n);
        } catch (Exception e) {}

        // Retour des valeurs enregistrées
        return data;
    }

    /**
     * Permet l'écriture dans un fichier
     * @param context le context
     * @param data la chaine à écrire
     * @param file le nom du fichier
     */
    public void WriteSettings(Context context, String data, String file) {
        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;

        // Sauvegarde des données dans le fichier
        try
        {
            fOut = context.openFileOutput(file, Context.MODE_PRIVATE);
            osw = new OutputStreamWriter(fOut);
            osw.write(data);
            osw.flush();
        } catch (Exception e) {

        }
        finally
        {
            // Fermeture
            try {
                // If openFileOutput failed, osw is null and close throws a NullPointerException,
                // which this IOException catch does not handle.
                osw.close();
                fOut.close();
            } catch (IOException e) { }
        }
    }

    @SuppressWarnings("deprecation")
    public boolean isOnlineee(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network; otherwise a network that is still connecting
        // also counts as online.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }


    public static boolean isOnlinee(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager)activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // Unlike isOnlineee, this only counts networks fully CONNECTED, not ones still connecting.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        if (netInfo != null)
            for (int i=0; i<netInfo.length; i++)
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;

        return false;
    }

    public void facebookBtnClicked(View view) {

    }

    public void linkedinBtnClicked(View view) {

    }

    public void twitterBtnClicked(View view) {

    }

    /**
     * Pour sauvegarder le devoir en local
     */
    public void saveValDevoir(Devoir devoir)
    {
        // Fields are joined with "@@@" and the record ends with "@@@@", giving 13 fields in the
        // order getValDevoir reads them; a field containing "@@@" would shift every later index.
        String m = ""+devoir.getId()+"@@@";
        m+=""+devoir.getFile()+"@@@";
        m += ""+devoir.getTitre()+"@@@";
        m += ""+devoir.getDescription()+"@@@";
        m += ""+devoir.getDiscipline()+"@@@";
        m += ""+devoir.getNiveau()+"@@@";
        m += ""+devoir.getSpecialite()+"@@@";
        m += ""+devoir.getDuree()+"@@@";
        m += ""+devoir.getNbrQuestion()+"@@@";
        m += ""+devoir.getLastQuestion()+"@@@";
        m += ""+devoir.getScoreTotal()+"@@@";
        m += ""+devoir.getScoreEleve()+"@@@";
        m += ""+devoir.getEtat();

        // The "@@@@" end marker closes the record; the reader cuts the text off there.
        m+="@@@@";

        // One file per devoir, named by its id, e.g. id 7 is stored in "7.devoir".
        WriteSettings(CustomWindow.this, m, devoir.getId()+".devoir");
    }


    /**
     * Pour obtenir l'etat de mes devoirs
     * @return String
     */
    public String getEtatMesDevoirs(){
        String m="", info="";
        m = ReadSettings(CustomWindow.this, "etatmesquiz.txt");
        if (m!=null)
        {
            // Only the text before the first "@@@" is returned; an empty or missing file returns
            // "".
            String[] infoI = m.split("@@@");
            info = infoI[0];
        }

        return info;
    }

    /**
     * Pour avoir le devoir en local
     * @param file la feuille
     * @return Devoir
     */
    public Devoir getValDevoir(String file){
        Devoir aValider = new Devoir();

        String donnee = "";
        // The file parameter is the devoir's id, as saveValDevoir names its file.
        String m = ReadSettings(CustomWindow.this, file+".devoir");
        if (m!=null)
        {
            // Splitting on "@@@@" first drops what follows the end marker; then "@@@" splits the
            // 13 fields.
            String[] infoI = m.split("@@@@");
            donnee = infoI[0];
        }
        if ( donnee != null )
        {
            String[] dInfo = donnee.split("@@@");
            if ( dInfo!=null )
            {
                // Fewer than 13 fields leaves the default Devoir; a non-numeric numeric field
                // throws NumberFormatException out of this method.
                if ( dInfo.length >= 13 )
                {
                    aValider.setId(Integer.parseInt(dInfo[0]));
                    aValider.setFile(dInfo[1]);
                    aValider.setTitre(dInfo[2]);
                    aValider.setDescription(dInfo[3]);
                    aValider.setDiscipline(dInfo[4]);
                    aValider.setNiveau(dInfo[5]);
                    aValider.setSpecialite(dInfo[6]);
                    aValider.setDuree(dInfo[7]);
                    aValider.setNbrQuestion(Integer.parseInt(dInfo[8]));
                    aValider.setLastQuestion(Integer.parseInt(dInfo[9]));
                    aValider.setScoreTotal(Float.parseFloat(dInfo[10]));
                    aValider.setScoreEleve(Float.parseFloat(dInfo[11]));
                    aValider.setEtat(Integer.parseInt(dInfo[12]));
                }
            }
        }

        return aValider;
    }

    public String decode(String s)
    {
        String sdecode = s;
        // replaceAll takes regular expressions, but these patterns hold no special characters, so
        // they match literally; the order matters only if one replacement could create another
        // code.
        sdecode = sdecode.replaceAll("u0092","'");
        sdecode = sdecode.replaceAll("<br />","");

        // Each five-digit code is replaced wherever it appears, so a number in ordinary text
        // containing, say, "12301" would also be changed.
        sdecode = sdecode.replaceAll("12301","é");
        sdecode = sdecode.replaceAll("12302","è");
        sdecode = sdecode.replaceAll("12303","à");
        sdecode = sdecode.replaceAll("12304","ê");
        sdecode = sdecode.replaceAll("12305","ù");
        sdecode = sdecode.replaceAll("12306","î");
        sdecode = sdecode.replaceAll("12307","ï");
        sdecode = sdecode.replaceAll("12308","ö");
        sdecode = sdecode.replaceAll("12309","ô");
        sdecode = sdecode.replaceAll("12310","ç");

        return sdecode;
    }

    public String decode2(String s)
    {
        String sdecode = s;
        sdecode = sdecode.replaceAll("\u0092","'");

        sdecode = sdecode.replaceAll("\u00C0","À");
        sdecode = sdecode.replaceAll("\u00C1","Á");
        sdecode = sdecode.replaceAll("\u00C2","Â");
        sdecode = sdecode.replaceAll("\u00C3","Ã");
        sdecode = sdecode.replaceAll("\u00C4","Ä");
        sdecode = sdecode.replaceAll("\u00C5","Å");
        sdecode = sdecode.replaceAll("\u00C6","Æ");
        sdecode = sdecode.replaceAll("\u00C7","Ç");
        sdecode = sdecode.replaceAll("\u00C8","È");
        sdecode = sdecode.replaceAll("\u00C9","É");
        sdecode = sdecode.replaceAll("\u00CA","Ê");
        sdecode = sdecode.replaceAll("\u00CB","Ë");
        sdecode = sdecode.replaceAll("\u00CC","Ì");
        sdecode = sdecode.replaceAll("\u00CD","Í");
        sdecode = sdecode.replaceAll("\u00CE","Î");
        sdecode = sdecode.replaceAll("\u00CF","Ï");
        sdecode = sdecode.replaceAll("\u00D1","Ñ");
        sdecode = sdecode.replaceAll("\u00D2","Ò");
        sdecode = sdecode.replaceAll("\u00D3","Ó");
        sdecode = sdecode.replaceAll("\u00D4","Ô");
        sdecode = sdecode.replaceAll("\u00D5","Õ");
        sdecode = sdecode.replaceAll("\u00D6","Ö");
        sdecode = sdecode.replaceAll("\u00D8","Ø");
        sdecode = sdecode.replaceAll("\u00D9","Ù");
        sdecode = sdecode.replaceAll("\u00DA","Ú");
        sdecode = sdecode.replaceAll("\u00DB","Û");
        sdecode = sdecode.replaceAll("\u00DC","Ü");
        sdecode = sdecode.replaceAll("\u00DD","Ý");
        sdecode = sdecode.replaceAll("\u00DF","ß");
        sdecode = sdecode.replaceAll("\u00E0","à");
        sdecode = sdecode.replaceAll("\u00E1","á");
        sdecode = sdecode.replaceAll("\u00E2","â");
        sdecode = sdecode.replaceAll("\u00E3","ã");
        sdecode = sdecode.replaceAll("\u00E4","ä");
        sdecode = sdecode.replaceAll("\u00E5","å");
        sdecode = sdecode.replaceAll("\u00E6","æ");
        sdecode = sdecode.replaceAll("\u00E7","ç");
        sdecode = sdecode.replaceAll("\u00E8","è");
        sdecode = sdecode.replaceAll("\u00E9","é");
        sdecode = sdecode.replaceAll("\u00EA","ê");
        sdecode = sdecode.replaceAll("\u00EB","ë");
        sdecode = sdecode.replaceAll("\u00EC","ì");
        sdecode = sdecode.replaceAll("\u00ED","í");
        sdecode = sdecode.replaceAll("\u00EE","î");
        sdecode = sdecode.replaceAll("\u00EF","ï");
        sdecode = sdecode.replaceAll("\u00F0","ð");
        sdecode = sdecode.replaceAll("\u00F1","ñ");
        sdecode = sdecode.replaceAll("\u00F2","ò");
        sdecode = sdecode.replaceAll("\u00F3","ó");
        sdecode = sdecode.replaceAll("\u00F4","ô");
        sdecode = sdecode.replaceAll("\u00F5","õ");
        sdecode = sdecode.replaceAll("\u00F6","ö");
        sdecode = sdecode.replaceAll("\u00F8","ø");
        sdecode = sdecode.replaceAll("\u00F9","ù");
        sdecode = sdecode.replaceAll("\u00FA","ú");
        sdecode = sdecode.replaceAll("\u00FB","û");
        sdecode = sdecode.replaceAll("\u00FC","ü");
        sdecode = sdecode.replaceAll("\u00FD","ý");
        sdecode = sdecode.replaceAll("\u00FF","ÿ");

        return sdecode;
    }


    /**
     * Pour tester l'existance du fichier
     * @param urlpath l'url du fichier
     * @return boolean
     */
    public static boolean doesFileExist(String urlpath) {
        try {
            URL url = new URL(urlpath);
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            // HEAD fetches only the status; any code other than 200, including redirects, and any
            // exception give false. This opens a network connection, so it must not run on the
            // main thread.
            urlc.setRequestMethod("HEAD");

            return urlc.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pour avoir le code de la langue local
     * @return String
     */
    public static String getUserLanguageCode()
    {
        // Reflects Locale.setDefault, so after onCreate changes the locale this returns the chosen
        // code rather than the device one.
        return Locale.getDefault().getLanguage();
    }
}	//fin de la classe
