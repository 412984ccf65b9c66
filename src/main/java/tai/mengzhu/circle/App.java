package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.HttpInitializer;

/**
 * The application: sets up the database and the HTTP client, and names the folder for saved and
 * downloaded images.
 */
public class App extends Application {

    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        HttpInitializer.init(this);
    }

    public static App getContext() {
        return context;
    }

    public String getSavePath() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
