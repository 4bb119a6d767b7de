/*
 * Checks the QR scanner from both ends: that the verification fragment's scan button launches
 * CaptureActivity, and that CaptureActivity, fed hand-built preview frames through onPreviewFrame,
 * stays open on a blank frame and finishes with RESULT_OK and the decoded text under the "RESULT"
 * extra once a frame carries a code.
 */
package com.cyvarel.Zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

import com.cyvarel.AppTestCase;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.fragments.VerificationFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CaptureActivityTest extends AppTestCase {
    private static final int WIDTH = 320, HEIGHT = 240;

    @Test
    public void scanButtonOpensTheScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its button is already in the view tree
        // when it is looked up and clicked.
        main.getFragmentManager().beginTransaction().add(R.id.fragments, new VerificationFragment()).commitNow();
        main.findViewById(R.id.btnimageqrcode).performClick();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrameWithACodeReturnsItsTextAndOneWithoutWaits() throws Exception {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);

        // Sized as a 4:2:0 YUV frame: 320 × 240 = 76800 luma bytes, then half as many chroma
        // bytes, 115200 in all; only the luma plane is filled white.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 0xFF);
        // A copy is passed so the blank frame handed over stays blank while the code is drawn into
        // frame below.
        scanner.onPreviewFrame(frame.clone(), camera);
        assertFalse(scanner.isFinishing());

        BitMatrix code = new QRCodeWriter().encode("20270115000123", BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // Dark modules become black luma pixels, with the 200 × 200 code shifted 60
                    // right and 20 down, so it covers columns 60 to 259 and rows 20 to 219, inside
                    // the 320 × 240 frame.
                    frame[(y + 20) * WIDTH + x + 60] = 0;
                }
            }
        }
        scanner.onPreviewFrame(frame, camera);
        // Runs the work queued on the main thread, so anything the scanner posted there, such as
        // setting its result, has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("20270115000123", shadowOf(scanner).getResultIntent().getStringExtra("RESULT"));
    }
}
