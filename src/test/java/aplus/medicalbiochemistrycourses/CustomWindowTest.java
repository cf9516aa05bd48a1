package aplus.medicalbiochemistrycourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static void ecrire(String file, String data) throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), file).toPath(),
                data.getBytes(StandardCharsets.UTF_8));
    }

    private Home home() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Clicks a title bar button of the home screen and returns the intent it started. */
    private Intent clic(Home home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheTitleBarWithQuizButtonsHidden() {
        Home home = home();
        assertEquals(app.getString(R.string.app_name), home.title.getText().toString());
        for (int id : new int[] {R.id.idpartage, R.id.idpolicy, R.id.linkedinBtn, R.id.idhome, R.id.cours})
            assertTrue(home.findViewById(id).isShown());
        assertEquals(View.GONE, home.ButtonQuiz.getVisibility());
        assertEquals(View.GONE, home.ButtonMesQuiz.getVisibility());
    }

    @Test
    public void shareSendsTheLinkToWhatsapp() {
        Intent i = clic(home(), R.id.idpartage);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("com.whatsapp", i.getPackage());
        assertEquals(app.getString(R.string.lien_partage), i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutWhatsappToastsInfo12() {
        shadowOf(app).checkActivities(true);
        Home home = home();
        home.ButtonPartage.performClick();
        assertEquals(app.getString(R.string.info12), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyAndBoxOfCoursesOpenTheirPages() {
        Home home = home();
        assertEquals("https://learn-portal.example/policy/schoolapp/policy.php?app=3732&lg=en",
                clic(home, R.id.idpolicy).getDataString());
        Intent box = clic(home, R.id.linkedinBtn);
        assertEquals(Intent.ACTION_VIEW, box.getAction());
        assertEquals("https://boxcourses.learn-portal.example?gr=3732", box.getDataString());
    }

    @Test
    public void homeCoursesAndMyQuizzesStartTheirScreens() {
        int[] ids = {R.id.idhome, R.id.cours, R.id.mesquiz};
        Class<?>[] ecrans = {Home.class, MainActivityEpreuve.class, MesDevoirs.class};
        for (int k = 0; k < ids.length; k++) {
            Home home = home();
            assertEquals(ecrans[k].getName(), clic(home, ids[k]).getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void quizStartsTheQuizSheetWithItsHeaderAsTitle() {
        Intent i = clic(home(), R.id.quiz);
        assertEquals(DevoirsOnlineI.class.getName(), i.getComponent().getClassName());
        assertEquals("", i.getStringExtra("numFeuille"));
        DevoirsOnlineI feuille = Robolectric.buildActivity(DevoirsOnlineI.class, i).setup().get();
        assertEquals(app.getString(R.string.info6), feuille.title.getText().toString());
    }

    @Test
    public void quizLanguageRewritesQuizAndCourseUrls() throws Exception {
        ecrire("langue_quiz.txt", "en---");
        Home home = home();
        assertEquals("https://learn-portal.example/schoolapp/en/quiz/", home.urlQuiz);
        assertEquals("https://learn-portal.example/schoolapp/en/quiz/", home.urlQuizI);
        assertEquals("https://learn-portal.example/coursedu/api/getChapitres.php?id_cours=&lg=en", home.urlCours);
        assertEquals("https://learn-portal.example/coursedu/api/getContenuPartie.php?lg=en&id_partie=", home.urlPartie0);
    }

    private static Devoir devoir(int id, String titre, float scoreEleve) {
        Devoir d = new Devoir();
        d.setId(id); d.setFile("feuille" + id); d.setTitre(titre); d.setDescription("Quiz " + id);
        d.setDiscipline("Biochimie"); d.setNiveau("L1"); d.setSpecialite("Médecine"); d.setDuree("30 min");
        d.setNbrQuestion(10 + id); d.setLastQuestion(id); d.setScoreTotal(20f); d.setScoreEleve(scoreEleve); d.setEtat(id % 2);
        return d;
    }

    private static List<Object> champs(Devoir d) {
        return Arrays.asList(d.getId(), d.getFile(), d.getTitre(), d.getDescription(), d.getDiscipline(),
                d.getNiveau(), d.getSpecialite(), d.getDuree(), d.getNbrQuestion(), d.getLastQuestion(),
                d.getScoreTotal(), d.getScoreEleve(), d.getEtat());
    }

    @Test
    public void settingsFilesKeepEachDevoirAndTheQuizState() throws Exception {
        ecrire("info.txt", "ana;L1;ana@example.org;Diallo;Sénégal");
        Home home = home();
        assertEquals("Sénégal", home.hpays);
        assertEquals("", home.ReadSettings(home, "absent.txt"));
        Devoir[] devoirs = {devoir(7, "Les glucides", 12.5f), devoir(8, "Les lipides", 3f)};
        for (Devoir d : devoirs) home.saveValDevoir(d);
        for (Devoir d : devoirs) assertEquals(champs(d), champs(home.getValDevoir("" + d.getId())));
        ecrire("etatmesquiz.txt", "3@@@5");
        assertEquals("3", home.getEtatMesDevoirs());
    }

    @Test
    public void decodeTurnsCodesIntoAccents() {
        Home home = home();
        assertEquals("l'été très", home.decode("lu009212301t12301 tr12302s<br />"));
        assertEquals("l'eau", home.decode2("l\u0092eau"));
    }

    @Test
    public void setLiensSwitchesOnlyToAKnownLanguage() {
        Home home = home();
        home.setLiens("de");
        assertEquals("3732", home.numApp);
        home.setLiens("EN");
        assertEquals("286", home.numApp);
        assertEquals("http://learn-portal.example/schoolapp/EN/json/partie1/286.json", home.url);
        assertTrue(home.coursDispo);
    }
}
