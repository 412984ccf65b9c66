/*
 * Checks the two picture grids and the detail screen's download. The grid tests compare the
 * adapter's item count with a DataModel list and check that tapping a row starts ImgDetailActivity
 * with that row's URL in the img extra. The download tests point the detail screen at a local JDK
 * HttpServer, wait for the toast that ends the download, then look in the app's save folder: a 200
 * body is written byte for byte to one .png file, while a 404 or a refused connection gives the
 * failure toast, and the 404 leaves the folder empty.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestWait.waitFor;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nezen.huiam.ahr.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

    @Test
    public void allGridOpensTappedPicture() {
        AllActivity activity = Robolectric.buildActivity(AllActivity.class).setup().get();
        // Row 3 must be laid out after setup, or findViewHolderForAdapterPosition gives null and
        // the tap fails.
        assertTapOpens(activity, DataModel.getPics(), 3);
    }

    @Test
    public void suCaiShowsChosenSetAndTitle() {
        // clickPos 2 must select the getSC2 list, and title must become the top bar's text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuCaiActivity.class)
                .putExtra("clickPos", 2).putExtra("title", "素材2");
        SuCaiActivity activity = Robolectric.buildActivity(SuCaiActivity.class, intent).setup().get();
        assertEquals("素材2", activity.topbar.getTitleView().getText().toString());
        assertTapOpens(activity, DataModel.getSC2(), 1);
    }

    @Test
    public void downloadWritesFileIntoSaveFolder() throws Exception {
        byte[] body = {1, 2, 3, 4, 5};
        HttpServer server = serve(200, body);
        try {
            // serve bound port 0, so the real port is read back from the server's address.
            openDetail("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png").ivDownload.performClick();
            waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
            File[] files = new File(App.getContext().getSavePath()).listFiles();
            assertEquals(1, files.length);
            assertTrue(files[0].getName().endsWith(".png"));
            assertArrayEquals(body, Files.readAllBytes(files[0].toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void notFoundDownloadToastsFailureAndSavesNothing() throws Exception {
        HttpServer server = serve(404, new byte[]{1, 2, 3});
        try {
            openDetail("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png").ivDownload.performClick();
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // listFiles returns null for a missing folder, so this also requires the save folder
            // to exist, and to be empty.
            assertEquals(0, new File(App.getContext().getSavePath()).listFiles().length);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedDownloadToastsFailure() throws Exception {
        int port;
        // Binding port 0 takes a free port and closing the socket frees it, so nothing listens
        // there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        openDetail("http://127.0.0.1:" + port + "/a.png").ivDownload.performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Serves /a.png on a free local port with the given status and body. */
    private static HttpServer serve(int status, byte[] body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            // The length header equals the body length; closing the exchange ends the response
            // after the whole body is written.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static ImgDetailActivity openDetail(String url) {
        // External storage and the write permission are set up before the activity is built, so
        // both are in place when it starts.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class).putExtra("img", url);
        return Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
    }

    /**
     * Requires the adapter to hold exactly the given list, taps the row at position and checks
     * that the recorded intent opens ImgDetailActivity with that entry as img.
     */
    private static void assertTapOpens(android.app.Activity activity, List<String> pictures, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(pictures.size(), rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pictures.get(position), next.getStringExtra("img"));
    }
}
