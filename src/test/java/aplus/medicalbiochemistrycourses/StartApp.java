package aplus.medicalbiochemistrycourses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: launches the manifest's launcher activity under
 * Robolectric and prints what its screen shows, the title and then each visible control.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("aplus.medicalbiochemistrycourses");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        CustomWindow screen = (CustomWindow) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(screen.title.getText());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        else if (view instanceof ImageView)
            System.out.println("[" + view.getContentDescription() + "]");
        else if (view instanceof TextView && view.getId() != R.id.title)
            System.out.println("[" + ((TextView) view).getText() + "]");
    }
}
