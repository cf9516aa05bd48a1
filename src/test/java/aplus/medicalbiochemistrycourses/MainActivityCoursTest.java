package aplus.medicalbiochemistrycourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The course screen against the course server stand-in, which .ci/run starts (stubs/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCoursTest {
    /** The chapters of course "" in stubs/courses.tsv, in its order (not their hash order), each with its parts,
     *  two of them under the same title. */
    static final List<String> CHAPITRES = Arrays.asList("Les glucides: Les oses, Les osides",
            "Les lipides: Les acides gras", "Les protéines: Les acides aminés",
            "Les enzymes: Cinétique enzymatique", "Les lipides: Les stérols", "Carbohydrates: Monosaccharides", "Lipids: Fatty acids");

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the course screen with the extras CustomWindow's course button gives it, and waits for its fetch. */
    private MainActivityCours cours(String urlCours) throws Exception {
        Intent i = new Intent(app, MainActivityCours.class).putExtra("id_cours_select", "")
                .putExtra("iconePartie", R.drawable.ipub).putExtra("titreCours", "Cours");
        ActivityController<MainActivityCours> controller = Robolectric.buildActivity(MainActivityCours.class, i);
        if (urlCours != null) controller.get().urlCours = urlCours;
        controller.setup();
        CountDownLatch fin = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(fin::countDown);
        assertTrue(fin.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void horsLigne() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
    }

    private static ExpandableListView liste(MainActivityCours cours) {
        return cours.findViewById(R.id.expandableListView2);
    }

    /** Each chapter the screen lists, as "titre: partie, partie". */
    static List<String> chapitres(MainActivityCours cours) {
        ExpandableListAdapter adapter = (ExpandableListAdapter) liste(cours).getExpandableListAdapter();
        List<String> chapitres = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<String> parties = new ArrayList<>();
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View ligne = adapter.getChildView(g, c, false, null, liste(cours));
                parties.add(((TextView) ligne.findViewById(R.id.expandedListItem)).getText().toString());
                assertEquals(R.drawable.ipub, shadowOf(((ImageView) ligne.findViewById(R.id.iconePartie))
                        .getDrawable()).getCreatedFromResId());
            }
            View titre = adapter.getGroupView(g, true, null, liste(cours));
            chapitres.add(((TextView) titre.findViewById(R.id.listTitle)).getText() + ": " + String.join(", ", parties));
        }
        return chapitres;
    }

    @Test
    public void onlineListsTheServersChaptersExpandedAndCachesThem() throws Exception {
        MainActivityCours cours = cours(null);
        assertEquals("Cours", ((TextView) cours.findViewById(R.id.titre_cours)).getText().toString());
        assertEquals(CHAPITRES, chapitres(cours));
        ExpandableListView liste = liste(cours);
        for (int g = 0; g < CHAPITRES.size(); g++) assertTrue(liste.isGroupExpanded(g));
        liste.collapseGroup(1);
        liste.expandGroup(1);
        for (int g = 0; g < CHAPITRES.size(); g++) assertEquals(g == 1, liste.isGroupExpanded(g));
        assertTrue(new File(app.getFilesDir(), "_chapitres.json").length() > 0);
    }

    @Test
    public void offlineListsTheCache() throws Exception {
        cours(null);
        horsLigne();
        assertEquals(CHAPITRES, chapitres(cours(null)));
    }

    @Test
    public void offlineWithoutCacheToastsAndListsNothing() throws Exception {
        horsLigne();
        MainActivityCours cours = cours(null);
        assertEquals("Pas de connexion internet!", ShadowToast.getTextOfLatestToast());
        assertNull(liste(cours).getExpandableListAdapter());
    }

    @Test
    public void quizLanguageAsksTheServerForThatLanguage() throws Exception {
        CustomWindowTest.ecrire("langue_quiz.txt", "en---");
        assertEquals(Arrays.asList("Carbohydrates: Monosaccharides", "Lipids: Fatty acids"), chapitres(cours(null)));
    }

    @Test
    public void serverDownOpensAnEmptyList() throws Exception {
        MainActivityCours cours = cours("https://learn-portal.example:1/coursedu/api/getChapitres.php?id_cours=");
        assertEquals(0, chapitres(cours).size());
    }

    @Test
    public void doesFileExistAsksTheServer() {
        assertTrue(CustomWindow.doesFileExist("https://learn-portal.example/coursedu/api/getChapitres.php?id_cours="));
        assertFalse(CustomWindow.doesFileExist("https://learn-portal.example/coursedu/api/manquant.php"));
    }
}
