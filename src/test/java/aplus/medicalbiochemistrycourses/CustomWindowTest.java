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
        assertEquals(View.GONE, home.ButtonMesQuis.getVisibility());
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
        home.ButtonPartarge.performClick();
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
}
