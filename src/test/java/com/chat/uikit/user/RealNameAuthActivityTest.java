/*
 * Drives the real-name verification screen end to end under Robolectric, against the test server
 * that setUp starts and tearDown stops. Each test logs a uid in through open(), which reaches the
 * screen from the tab activity, so the status the server holds for that uid decides what renders.
 * The main test walks the permission rationale, the image picker for each side of the card, and
 * submit. It then reads the uploaded files back through preview() and compares their bytes. The
 * helpers advance the main looper themselves, so callers can assert right after a tap.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameAuthActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Clears the user info held in AppConfig before each test; open() then logs in the uid the
        // test needs.
        AppConfig.getInstance().setUserInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Logs in uid, then reaches the screen the way a user does, through the real-name tab of a
     * freshly set-up TabActivity, and returns the activity that tab click started.
     */
    private static RealNameAuthActivity open(String uid) {
        AppTestSupport.login(uid);
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.chatTabRealName).performClick();
        return AppTestSupport.startedActivity(tabs, RealNameAuthActivity.class);
    }

    private static void click(Activity activity, int id) {
        // Lets 600 ms of looper time pass first, so delayed work from the previous step runs and
        // taps in a row never fall on the same instant; the idle afterwards runs what the click
        // posted, so callers assert on settled views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png(String name, int color) throws Exception {
        // Draws a solid 40 by 30 bitmap in the one colour and stores it as PNG in the app's files
        // dir. Tests check a width of 40 and the pixel at (5, 5) against this colour, and compare
        // the upload byte for byte with this file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The file as a gallery hands it out: a content:// uri whose resolver gives its bytes and type. */
    private static Uri gallery(File file, String type) throws Exception {
        // Both an input stream and a provider are registered for the uri: the stream gives the
        // bytes when the picked image is opened, and the provider's getType reports the MIME type,
        // which the upload test later reads back as the stored back photo's content type.
        Uri uri = Uri.parse("content://gallery.test/images/" + file.getName());
        // The bytes are read once here, and the supplier hands out a fresh stream over the same
        // array each time the uri is opened, so every read gets the whole file.
        byte[] data = Files.readAllBytes(file.toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(data));
        ShadowContentResolver.registerProviderInternal("gallery.test", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri u) { return type; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        return uri;
    }

    /** Answers the picker the tap opened with the uri and returns the bitmap the image view shows. */
    private static Bitmap pick(Activity activity, int imageId, Uri file) {
        // If the tap started no activity for result, request is null and the next line fails; the
        // two asserts require a content chooser limited to images.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the picked image is shown as a BitmapDrawable; any other drawable, or
        // none, fails the test here.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap();
    }

    private static byte[] preview(String path) throws Exception {
        // Fetches the stored file through the server's file/preview endpoint, made absolute by
        // AvatarUrls, and returns all of its bytes.
        try (InputStream in = new URL(AvatarUrls.getFullUrl("file/preview/" + path)).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A valid submission uploads both photos and reaches the pending state. */
    @Test
    public void validSubmissionUploadsBothPhotosAndShowsPending() throws Exception {
        File front = png("front.png", Color.RED);
        File back = png("back.png", Color.BLUE);
        RealNameAuthActivity activity = open("u1001");
        // u1001 has no verification on the server yet, so no status line shows before the first
        // submit.
        assertEquals(View.GONE, activity.findViewById(R.id.tvStatusText).getVisibility());

        click(activity, R.id.layoutFrontImage);
        // Tapping the front photo first shows a rationale dialog; only its positive button leads
        // on to the permission request.
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("聊天需要相机和存储权限，用于拍摄或选择身份证照片", shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Robolectric shows no system permission dialog, so the test grants the permission and
        // then calls the result callback itself; granting first means a permission check inside
        // the callback passes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Bitmap shownFront = pick(activity, R.id.ivFrontImage, Uri.fromFile(front));
        assertEquals(40, shownFront.getWidth());
        assertEquals(Color.RED, shownFront.getPixel(5, 5));

        click(activity, R.id.layoutBackImage);
        assertEquals(Color.BLUE, pick(activity, R.id.ivBackImage, gallery(back, "image/png")).getPixel(5, 5));

        ((EditText) activity.findViewById(R.id.etName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("110101199003071006");
        click(activity, R.id.btnSubmit);
        TextView hint = activity.findViewById(R.id.tvPendingHint);
        // Upload and submit finish asynchronously, so the test polls until the pending hint
        // appears instead of asserting at once.
        AppTestSupport.waitUntil(() -> hint.getVisibility() == View.VISIBLE);

        // In the pending state the form stays visible but locked: both fields and the submit
        // button are disabled, and the progress dialog has been dismissed.
        assertEquals("审核中", ((TextView) activity.findViewById(R.id.tvStatusText)).getText().toString());
        assertFalse(activity.findViewById(R.id.etName).isEnabled());
        assertFalse(activity.findViewById(R.id.etIdCard).isEnabled());
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server stores each side under kyc/<uid>/ with a .jpg name, yet the bytes equal the
        // PNG files exactly, so the picked file is sent unchanged; the back photo keeps the
        // content type its gallery provider reported.
        assertArrayEquals(Files.readAllBytes(front.toPath()), preview("kyc/u1001/idcard_front.jpg"));
        assertArrayEquals(Files.readAllBytes(back.toPath()), preview("kyc/u1001/idcard_back.jpg"));
        assertEquals("image/png", new URL(AvatarUrls.getFullUrl("file/preview/kyc/u1001/idcard_back.jpg"))
                .openConnection().getContentType());
    }

    /** Submit checks name, id number, id-card check digit (incl. X), then both photos, each with its toast. */
    @Test
    public void submitValidatesInOrderWithToasts() {
        RealNameAuthActivity activity = open("u1001");
        EditText name = activity.findViewById(R.id.etName);
        EditText idCard = activity.findViewById(R.id.etIdCard);

        // Each call clears earlier toasts and taps submit, so every assertion sees only that one
        // submit's toast. The checks stop at the first failing field, in the order name, id
        // number, photos.
        assertEquals("请输入真实姓名", submitToast(activity));
        name.setText("   ");
        // A name of spaces only counts as empty, so the name is trimmed before the check.
        assertEquals("请输入真实姓名", submitToast(activity));
        name.setText("张三");
        assertEquals("请输入身份证号", submitToast(activity));
        // Seventeen digits fail the format check, whatever the digits are.
        idCard.setText("11010119900307100");
        assertEquals("身份证号格式不正确", submitToast(activity));
        // These are the same digits as the valid number except the last, so only the check digit
        // fails here.
        idCard.setText("110101199003071007");
        assertEquals("身份证号格式不正确", submitToast(activity));
        // A lowercase x as the last character passes the id check, as the move on to the photo
        // toast shows.
        idCard.setText("11010119900307109x");
        assertEquals("请上传身份证正反面照片", submitToast(activity));
        idCard.setText("110101199003071006");
        assertEquals("请上传身份证正反面照片", submitToast(activity));
        // A failed validation leaves the submit button enabled, unlike a sent submission.
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());
    }

    private static String submitToast(Activity activity) {
        ShadowToast.reset();
        click(activity, R.id.btnSubmit);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server's status renders: verified shows the panel with name and id; rejected shows the open form. */
    @Test
    public void rendersVerifiedAndRejectedStates() {
        RealNameAuthActivity bob = open("u1002");
        // u1002 is verified on the server: the panel appears once the status load answers, and the
        // form is hidden.
        AppTestSupport.waitUntil(() -> bob.findViewById(R.id.layoutVerified).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bob.findViewById(R.id.layoutAuthForm).getVisibility());
        // The name and the id number are each shown in full after their label.
        assertEquals("姓名：李博", ((TextView) bob.findViewById(R.id.tvRealName)).getText().toString());
        assertEquals("身份证号：110105199003071239", ((TextView) bob.findViewById(R.id.tvIdCardNo)).getText().toString());

        // u1003 was rejected: the status line says so, and the form stays open and editable with
        // no pending hint, so the user can send again.
        RealNameAuthActivity carol = open("u1003");
        TextView status = carol.findViewById(R.id.tvStatusText);
        AppTestSupport.waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("审核未通过，请重新提交", status.getText().toString());
        assertEquals(View.VISIBLE, carol.findViewById(R.id.layoutAuthForm).getVisibility());
        assertEquals(View.GONE, carol.findViewById(R.id.tvPendingHint).getVisibility());
        assertTrue(carol.findViewById(R.id.etName).isEnabled());
        assertTrue(carol.findViewById(R.id.btnSubmit).isEnabled());
    }
}
