/*
 * Shows one course's chapters, each with its parts, as an expandable list. onCreate reads the
 * course id, title and icon from the launching intent. When online, it runs GetChapitre, which
 * fetches the course JSON in the background, caches it and fills the shared expandableListDetail
 * map; onPostExecute then binds that map to the list on the UI thread. When offline, onCreate
 * parses the cached file with the same loop and binds it directly. Both paths key each group as
 * "id_chapitre@@@titre" and each child as "id_partie@@@titre".
 */
package aplus.medicalbiochemistrycourses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityCours extends CustomWindow {
    private ExpandableListView expandableListView;
    private ExpandableListAdapter expandableListAdapter;
    private ProgressDialog pDialog;
    private List<String> expandableListTitle;
    /**
     * expandableListDetail maps each chapter key to its part entries and is written by whichever
     * load path runs before the adapter reads it.
     */
    private HashMap<String, List<String>> expandableListDetail,expandableListDetailId;
    private List<String> expandableListId;
    /**
     * Stays null when the intent carries no extras, and is then passed on to the adapter as null.
     */
    private String id_cours_select;
    private String titreCours;
    private int iconePartie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cours);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            id_cours_select = extras.getString("id_cours_select");
            titreCours = extras.getString("titreCours");
        }
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent has no "iconePartie" extra.
        iconePartie = intent.getIntExtra("iconePartie", 0);

        TextView nomCours = findViewById(R.id.titre_cours);
        nomCours.setText(titreCours);

        title = findViewById(R.id.title);
        title.setVisibility(View.GONE);

        ButtonAdd.setVisibility(View.GONE);
        ButtonCours.setVisibility(View.GONE);
        ButtonHome.setVisibility(View.VISIBLE);

        // The quiz buttons are only made visible here; when quizDispo is false their visibility is
        // left as the layout or parent set it.
        if (quizDispo){
            ButtonMesQuiz.setVisibility(View.VISIBLE);
        }

        if (quizDispo){
            ButtonQuiz.setVisibility(View.VISIBLE);
        }

        expandableListView = findViewById(R.id.expandableListView2);
        // A LinkedHashMap keeps chapters in JSON order, so group positions in the list follow the
        // order the server or cache gave.
        expandableListDetail = new LinkedHashMap<>();

        if(isOnlinee(this)) {
            new GetChapitre().execute();
        }else{
            // The cache file name is built from id_cours, the same name doInBackground writes to,
            // so offline reads find the last cached response.
            String mytest =ReadSettings(MainActivityCours.this,id_cours+"_chapitres.json");
            // An empty read means no usable cache, so only a toast appears and the list is left
            // without an adapter.
            if(mytest.equalsIgnoreCase("")){
                Toast.makeText(this, "Pas de connexion internet!", Toast.LENGTH_LONG).show();
            }else{
                try {

                    JSONObject jsnRootObject = new JSONObject(mytest);

                    JSONArray chapitres = jsnRootObject.getJSONArray("chapitre");
                    JSONArray parties = jsnRootObject.getJSONArray("partie");
                    // Every chapter scans the whole "partie" array. For example, chapter "3" with
                    // parts {id_chapitre "3", titre "A"} and {id_chapitre "3", titre ""} gets one
                    // child, "<id_partie>@@@A", because parts with empty titles are skipped.
                    for(int i =0;i<chapitres.length();i++) {
                        JSONObject jsonobject = chapitres.getJSONObject(i);
                        Log.d("Titre-->", jsonobject.getString("titre"));
                        String id_chapitre = jsonobject.getString("id_chapitre");
                        String titre = jsonobject.getString("titre");
                        List<String> PartieList = new ArrayList<>();
                        for (int j = 0; j < parties.length(); j++) {
                            JSONObject jsonobject_part = parties.getJSONObject(j);
                            String id_chapitre_part = jsonobject_part.getString("id_chapitre");
                            String titre_part = jsonobject_part.getString("titre");
                            if (id_chapitre_part.equalsIgnoreCase(id_chapitre) && !titre_part.equalsIgnoreCase(""))
                                PartieList.add(jsonobject_part.getString("id_partie")+"@@@"+titre_part);
                        }
                        // Keyed "id_chapitre@@@titre", so two chapters with the same title keep
                        // their own parts; the adapter shows the title.
                        expandableListDetail.put(id_chapitre+"@@@"+titre, PartieList);
                    }


                } catch (JSONException e) {
                    // Chapters parsed before the exception stay in the map, so the list below is
                    // still built from that partial data.
                    e.printStackTrace();
                }

                // The key copy keeps map order, so index i here is group position i in the
                // adapter.
                expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                expandableListAdapter = new ExpandableListAdapter(this, expandableListTitle, expandableListDetail,id_cours_select,iconePartie,true);
                expandableListView.setAdapter(expandableListAdapter);
                // Every group starts expanded, and the listener is attached only after this loop,
                // so the loop does not trigger the collapse-others rule.
                int count = expandableListAdapter.getGroupCount();
                for ( int i = 0; i < count; i++ )
                    expandableListView.expandGroup(i);

                expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Expanding one group collapses all the others. For example, with four
                        // groups, expanding group 2 collapses groups 0, 1 and 3.
                        for (int i = 0; i < expandableListTitle.size(); i++) {
                            if (i != groupPosition)
                                expandableListView.collapseGroup(i);
                        }
                    }
                });
            }
        }

    }


    /**
     * Runs the online load in three steps: a blocking dialog on the UI thread, then the network
     * call and parse off it, then list binding back on the UI thread.
     */
    private class GetChapitre extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(MainActivityCours.this,R.style.AlertDialogCustomStyle);
            pDialog.setMessage(getString(R.string.chargement));
            pDialog.setCancelable(false);

            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ServiceHandler chapitre = new ServiceHandler();

            try {

                // If the response is not JSON with both arrays, a JSONException skips the cache
                // write and the parse loop.
                String response = chapitre.makeServiceCall(urlCours, 1);

                JSONObject json = new JSONObject(response);
                JSONArray chapitres = json.getJSONArray("chapitre");
                JSONArray parties = json.getJSONArray("partie");
                // The raw response is cached only once it holds both lists, so a failed call or
                // an error page keeps the last good course for the offline path.
                WriteSettings(MainActivityCours.this, response, id_cours + "_chapitres.json");
                Log.d("CCCCCC", urlCours);
                // This loop fills the activity's shared map from the background thread; the map is
                // read only after this method returns, in onPostExecute.
                for(int i =0;i<chapitres.length();i++) {
                    JSONObject jsonobject = chapitres.getJSONObject(i);
                    Log.d("Titre-->", jsonobject.getString("titre"));
                    String id_chapitre = jsonobject.getString("id_chapitre");
                    String titre = jsonobject.getString("titre");
                    List<String> PartieList = new ArrayList<>();
                    for (int j = 0; j < parties.length(); j++) {
                        JSONObject jsonobject_part = parties.getJSONObject(j);
                        String id_chapitre_part = jsonobject_part.getString("id_chapitre");
                        String titre_part = jsonobject_part.getString("titre");
                        if (id_chapitre_part.equalsIgnoreCase(id_chapitre) && !titre_part.equalsIgnoreCase(""))
                        PartieList.add(jsonobject_part.getString("id_partie")+"@@@"+titre_part);
                    }
                    expandableListDetail.put(id_chapitre+"@@@"+titre, PartieList);
                }

            } catch (JSONException e) {
                // After a failure the map can be empty or partial, and onPostExecute still binds
                // it, so the list can show no chapters or fewer than expected.
                e.printStackTrace();
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             * */
                expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
                // Uses the same adapter arguments as the offline path, so both load paths display
                // the data the same way.
                expandableListAdapter = new ExpandableListAdapter(MainActivityCours.this, expandableListTitle, expandableListDetail, id_cours_select, iconePartie,true);
                expandableListView.setAdapter(expandableListAdapter);
                int count = expandableListAdapter.getGroupCount();
                for ( int i = 0; i < count; i++ )
                    expandableListView.expandGroup(i);

                // Applies the same one-open-group rule as the offline path, attached after the
                // initial expansion for the same reason.
                expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        for (int i = 0; i < expandableListTitle.size(); i++) {
                            if (i != groupPosition)
                                expandableListView.collapseGroup(i);
                        }
                    }
                });



        }

    }

    /**
     * Builds a fixed three-group map from literal strings in insertion order. It reads no course
     * data, no cache and no network.
     */
    private HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> fruits = new ArrayList<>();
        fruits.add("Apple");
        fruits.add("Banana");
        fruits.add("Orange");

        List<String> vegetables = new ArrayList<>();
        vegetables.add("Carrot");
        vegetables.add("Broccoli");
        vegetables.add("Tomato");


        List<String> drinks = new ArrayList<>();
        drinks.add("Water");
        drinks.add("Coffee");
        drinks.add("Tea");

        expandableListDetail.put("Fruits", fruits);
        expandableListDetail.put("Vegetables", vegetables);
        expandableListDetail.put("Drinks", drinks);

        return expandableListDetail;
    }

}
