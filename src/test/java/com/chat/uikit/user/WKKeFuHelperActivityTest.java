/*
 * Checks the customer-service helper screen reached from the tab activity: its fixed texts, the QR
 * it draws for the kefuHelper channel, the chat its button opens, and the QR preview dialog whose
 * image comes from the test server. decodeQr turns any ImageView showing a BitmapDrawable back
 * into the QR text, and firstImage finds the dialog's image without relying on its layout.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import databinding.QrCodeView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WKKeFuHelperActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static String decodeQr(ImageView view) throws Exception {
        // Reads the ARGB pixels row by row into one array of w * h entries, the form
        // RGBLuminanceSource takes.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PURE_BARCODE tells the reader the image holds only an unrotated code, so it skips the
        // search for one; decode throws if no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /**
     * Depth-first search in child order: returns the view itself if it is an ImageView, else the
     * first ImageView in its subtree, else null.
     */
    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The helper shows its texts and channel QR, opens the kefuHelper chat, and previews the server's QR. */
    @Test
    public void helperShowsQrOpensChatAndPreviewsServerQr() throws Exception {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.chatTabKefu).performClick();
        WKKeFuHelperActivity helper = AppTestSupport.startedActivity(tabs, WKKeFuHelperActivity.class);

        assertEquals("客服助手", ((TextView) helper.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("有任何问题，欢迎随时咨询", ((TextView) helper.findViewById(R.id.tvSubtitle)).getText().toString());
        assertEquals("30000", ((TextView) helper.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("扫描二维码或点击下方按钮联系客服", ((TextView) helper.findViewById(R.id.tvTip)).getText().toString());
        QrCodeView qr = helper.findViewById(R.id.qrCodeView);
        // The page's own QR holds the channel id and channel type as query parameters, the same
        // channel the button below opens.
        assertEquals("channel_id=kefuHelper&channel_type=1", decodeQr(qr.imageView));

        helper.findViewById(R.id.btnKefu).performClick();
        // The chat started by the button is on channel kefuHelper with type 1.
        ChatActivity chat = AppTestSupport.startedActivity(helper, ChatActivity.class);
        assertEquals("kefuHelper", chat.getChannelID());
        assertEquals(1, chat.getChannelType());

        qr.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView image = firstImage(preview.getWindow().getDecorView());
        // The preview's image arrives from the server after the dialog shows, so the test waits
        // for a drawable before decoding.
        AppTestSupport.waitUntil(() -> image.getDrawable() != null);
        // This QR comes from the server, not from the page, and carries a key parameter instead of
        // the channel type.
        assertEquals("kefuHelper?key=token-u1001", decodeQr(image));
    }
}
