package com.raldetor.luping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.raldetor.luping.bean.ScriptBean;
import com.raldetor.luping.db.DataHelper;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the creative tools' tests feed in: a short video with speech, a picture with printed words. */
public final class ToolInputs {
    private ToolInputs() {
    }

    /** Saves a tool's text as a script under the title through its title dialog; returns the saved rows. */
    public static List<ScriptBean> saveScript(View saveButton, String title) {
        // The click must open the title dialog, because the latest dialog is taken right after;
        // any other dialog shown in between would be filled in instead.
        saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(title);
        dialog.findViewById(R.id.btnSave).performClick();
        return DataHelper.getScriptData(saveButton.getContext(), "");
    }

    /** A 2 s black mp4 whose sound is "hello world" spoken by espeak-ng. */
    public static File speechVideo(File dir) throws Exception {
        File wav = new File(dir, "s.wav");
        File mp4 = new File(dir, "v.mp4");
        // espeak-ng and ffmpeg must be on the PATH. A non-zero exit fails the test through run().
        run("espeak-ng", "-v", "en-us", "-s", "130", "-w", wav.getPath(), "hello world");
        // -nostdin keeps ffmpeg off the stdin it shares through inheritIO. The lavfi source is 2 s
        // of 320x240 black. -shortest ends the file at the shorter of picture and speech. yuv420p
        // keeps the video decodable by common players.
        run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=black:s=320x240:d=2",
                "-i", wav.getPath(), "-shortest", "-pix_fmt", "yuv420p", mp4.getPath());
        return mp4;
    }

    /** A white PNG with the text in large black letters. */
    public static File wordsImage(File dir, String text) throws Exception {
        BufferedImage img = new BufferedImage(640, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 56));
        // A baseline at y=120 with 56-point type keeps the letters inside the 200 px height. Text
        // wider than about 620 px is cut off at the right edge.
        g.drawString(text, 20, 120);
        g.dispose();
        File png = new File(dir, "p.png");
        ImageIO.write(img, "png", png);
        return png;
    }

    /** Duration in ms of a media file's sound, read by ffprobe. */
    public static int durationMs(File f) throws Exception {
        // Only the first audio stream is probed. A file without sound prints nothing, and
        // parseDouble("") then throws NumberFormatException.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=duration", "-of", "csv=p=0",
                f.getPath()).start();
        // Output is read before waitFor, so a full pipe can never stall the process.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        // The value is truncated, not rounded: 2.0416 s gives 2041.
        return (int) (Double.parseDouble(out) * 1000);
    }

    /** MediaPlayer (shadowed) accepts every source, with the given length. */
    public static void playableMedia(int durationMs) {
        // Static and applied to every data source until replaced. The 0 is the preparation delay,
        // so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** FileProvider keeps each authority's folders in a static cache; Robolectric gives each test new ones. */
    public static void freshFileProvider() throws Exception {
        // This reaches a private androidx field by name. If the field is renamed, this throws
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** What PictureSelector hands back when the user picks this file. */
    public static void pick(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The listener is static and must already be set when this runs. If it is null, this
        // throws NullPointerException.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Taps the row at index in the list popup DialogUtil shows last. */
    public static void chooseInList(int index) {
        // Runs posted main-thread work first, so the popup is already showing when it is fetched.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvList);
        // Popup content gets no layout pass of its own. An unbounded height keeps rows from being
        // cut off, so child index matches adapter position while unscrolled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.getChildAt(index).performClick();
    }

    /** The shown view under root whose text is exactly this. */
    public static View withText(View root, String text) {
        // contentEquals compares characters, so a Spannable or other non-String text still
        // matches. The search is depth-first in child order, and the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends the tool's output to the test log. waitFor blocks until the process
        // exits.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }
}
