package org.welnetra.genesis.common.services.models;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

/**
 * Camera frame analyzer: reads the luminance plane of each frame with ZXing and hands the text of
 * a QR code found to the listener. Every frame is closed, found or not, so the camera can deliver
 * the next one.
 */
public class QRCodeImageAnalyzer implements ImageAnalysis.Analyzer {

    public interface QRCodeFoundListener {
        void onQRCodeFound(String qrCode);
    }

    private final QRCodeFoundListener listener;

    private final MultiFormatReader reader = new MultiFormatReader();

    public QRCodeImageAnalyzer(QRCodeFoundListener listener) {
        this.listener = listener;
        final Map<DecodeHintType, Object> hints = Collections.singletonMap(
                DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            // The first plane of a YUV_420_888 frame is the luminance, one byte per pixel, with
            // rowStride bytes per row.
            final ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            final ByteBuffer buffer = plane.getBuffer();
            final int rowStride = plane.getRowStride();
            final int width = image.getWidth();
            final int height = image.getHeight();
            // The last row may come without its padding, so the copy fills a full-size array.
            final byte[] data = new byte[rowStride * height];
            buffer.get(data, 0, Math.min(buffer.remaining(), data.length));

            final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, rowStride, height,
                    0, 0, width, height, false);
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            listener.onQRCodeFound(result.getText());
        } catch (Exception e) {
            // No QR code in this frame.
        } finally {
            reader.reset();
            image.close();
        }
    }
}
