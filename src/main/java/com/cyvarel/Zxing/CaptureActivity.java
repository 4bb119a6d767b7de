/*
 * Runs a camera preview on the layout's SurfaceView and tries to decode every preview frame with
 * ZXing until one succeeds. The surface callbacks own the camera. surfaceCreated opens it and
 * starts the preview with this activity as the frame callback, and surfaceDestroyed detaches the
 * callback and releases it. onPreviewFrame gives each frame's luminance to the one shared reader.
 * On the first success it returns the text as RESULT_OK and finishes.
 */
package com.cyvarel.Zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyvarel.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Scans a code with the camera: each preview frame is decoded until one holds a code, whose text
 * is returned as the String extra "RESULT".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/**
	 * Non-null only between a successful surfaceCreated and surfaceDestroyed.
	 */
	private Camera camera;
	/**
	 * One reader is reused for every frame and reset after each attempt, so no state carries from
	 * one frame to the next.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// If opening or attaching fails, the activity finishes without setting a result, so
			// the caller gets the default canceled result.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		} catch (IOException | RuntimeException e) {
			finish();
			return;
		}
		// The frame callback is set only after the display is attached, so a failed setup never
		// delivers frames.
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// The callback is cleared before stopping, so no frame is delivered for a camera that
			// is being released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The source reads only the luminance plane, the first width*height bytes of the frame
		// (640x480 gives 307200 bytes). The crop covers the whole frame, not reversed.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
			setResult(RESULT_OK, new Intent().putExtra("RESULT", text));
			finish();
		} catch (ReaderException e) {
			// No code in this frame: wait for the next one.
		} finally {
			reader.reset();
		}
	}
}
