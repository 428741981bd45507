package resscratch;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.norvarix.candy.diary.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InflateAll {
    @Test
    public void inflate() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).get();
        a.setTheme(R.style.AppTheme);
        int ok = 0, bad = 0;
        for (Field f : R.layout.class.getFields()) {
            if (f.getName().startsWith("abc_") || f.getName().startsWith("design_") || f.getName().startsWith("mtrl_") || f.getName().startsWith("notification_") || f.getName().startsWith("select_dialog") || f.getName().startsWith("support_simple")) continue;
            try {
                LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), false);
                ok++;
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("FAIL " + f.getName() + ": " + t.getMessage() + " <- " + c);
                bad++;
            }
        }
        System.out.println("INFLATE ok=" + ok + " bad=" + bad);
    }
}
