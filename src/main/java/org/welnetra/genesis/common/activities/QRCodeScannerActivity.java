/*
 * Scans a QR code, either live from the back camera or from an image picked in the gallery, and
 * hands it back to the calling activity. onCreate wires the two buttons, requests the camera
 * provider future and starts the camera. Once the provider is ready, bindCameraPreview binds a
 * preview and a frame analyzer to the activity lifecycle. Both the live path and the gallery path
 * end in finish(String), which uses QRCodeService to pick a result code, puts the code in the
 * "code" extra and closes the screen. The camera field is assigned only during binding, and the
 * torch toggle reads it.
 */
package org.welnetra.genesis.common.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.exceptions.QRCodeException;
import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.common.services.QRCodeService;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.common.services.models.QRCodeImageAnalyzer;
import org.welnetra.genesis.walletmanager.services.Utils;

public class QRCodeScannerActivity extends CommonActivity {

    /**
     * 78 is the request code for the gallery chooser and 81 is the storage permission request
     * code. 79, 80 and 82 are result codes returned to the caller, chosen in finish(String).
     */
    public final static int FILE_CHOOSER_REQUEST_CODE = 78,
            WALLET_SCAN_RESULT_CODE = 79,
            TRANSACTION_SCAN_RESULT_CODE = 80,
            READ_EXTERNAL_STORAGE_PERMISSION_CODE = 81,
            TEXT_SCAN_RESULT_CODE = 82;

    //Buttons declaration.
    private ImageView btnChoose, btnFlashLight;

    //Camera preview view.
    private PreviewView previewView;

    //Button states.
    private boolean flashLightOn = false;

    //Camera object.
    private Camera camera;

    //QRCode field.
    private ImageView qrCodeFrameView;

    /**
     * Resolved on the main executor in startCamera, which then binds the use cases.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    /**
     * Last invalid code reported by toast, used to avoid repeating that toast on every frame; a
     * background task resets it to "" five seconds later.
     */
    private String lastScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);

        previewView = findViewById(R.id.activity_main_previewView);

        //Choose image button.
        btnChoose = findViewById(R.id.btnChoose);
        btnFlashLight = findViewById(R.id.btnFlashLight);
        qrCodeFrameView = findViewById(R.id.qrCodeFrameView);
        // Tints the scanning frame drawable with the theme's primary colour.
        qrCodeFrameView.setImageDrawable(Utils.setDrawableColor(qrCodeFrameView.getDrawable(), Utils.getAttributeColorPrimary(this)));

        //All button listeners.
        btnChoose.setOnClickListener(v -> {
            // fileChooser throws before launching anything when read permission is missing. The
            // handler asks for it with code 81 and a rationale string, and its callback retries
            // the chooser. A second failure is only printed.
            try {
                fileChooser();
            } catch (PermissionRequiredException e) {
                e.askRequiredPermissions(this, READ_EXTERNAL_STORAGE_PERMISSION_CODE,
                        getResources().getString(R.string.read_external_qr_code_permission_request), () -> {
                            try {
                                fileChooser();
                            } catch (PermissionRequiredException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        });

        btnFlashLight.setOnClickListener(v -> {
            // The state is flipped first so flashLightStateChanged applies the new value.
            flashLightOn = !flashLightOn;
            flashLightStateChanged();
        });

        // Returns a future; the provider is not usable until it completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        startCamera();
    }

    /**
     * Does nothing on a camera without a flash unit. While the torch is on, the button shows
     * flash_off_icon, and flash_on_icon while it is off.
     */
    public void flashLightStateChanged() {
        if (camera.getCameraInfo().hasFlashUnit()) {
            if (flashLightOn) {
                camera.getCameraControl().enableTorch(true);
                btnFlashLight.setImageResource(R.drawable.flash_off_icon);
            } else {
                camera.getCameraControl().enableTorch(false);
                btnFlashLight.setImageResource(R.drawable.flash_on_icon);
            }
        }
    }

    /**
     * Permet de choisir Une image depuis la galerie
     */
    private void fileChooser() throws PermissionRequiredException {
        // Permission is checked first, so the chooser is never opened without it.
        if (!PermissionRequiredException.permissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            throw new PermissionRequiredException(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picked image comes back through onActivityResult with request code 78.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.title_image_chooser)), FILE_CHOOSER_REQUEST_CODE);
    }

    //Initializes and launches the camera for the first time.
    private void startCamera() {
        // The listener runs on the main thread after the future completes, so get() returns
        // without waiting. A failure leaves the camera unbound, and the gallery button still
        // works.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                // IllegalArgumentException: the device has no back camera, the gallery stays.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraPreview(ProcessCameraProvider cameraProvider) {

        // PERFORMANCE mode favours a SurfaceView-backed preview.
        previewView.setImplementationMode(PreviewView.ImplementationMode.PERFORMANCE);

        Preview preview = new Preview.Builder().build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so scanning never
        // falls behind the camera.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // The analyzer callback runs on the main executor, so it can show toasts and finish the
        // activity directly.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new QRCodeImageAnalyzer(code -> {
            // A code accepted by QRCodeService ends the scan at once.
            if (QRCodeService.isCorrectQRCode(this, code)) {
                finish(code);
            } else if (!code.equalsIgnoreCase(lastScanCode)) {
                NotificationService.toastLong(this, R.string.invalid_qr_code);
                lastScanCode = code;
                // Allow the same invalid code to be reported again after 5 seconds
                CommonAsyncTask.execute(() -> {
                    try {
                        Thread.sleep(5000);
                        lastScanCode = "";
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }));

        // Binding ties the camera to this activity's lifecycle, so it starts and stops with it.
        // This is also where the camera field is first set.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);

        // The torch button is shown only when the bound camera reports a flash unit.
        if (camera.getCameraInfo().hasFlashUnit()) {
            btnFlashLight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: wallet, then transaction, and any other accepted code gets
     * TEXT_SCAN_RESULT_CODE (82).
     */
    private void finish(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(QRCodeService.isWalletQRCode(this, code) ? WALLET_SCAN_RESULT_CODE :
                QRCodeService.isTransactionQRCode(this, code) ? TRANSACTION_SCAN_RESULT_CODE :
                        TEXT_SCAN_RESULT_CODE, intent);
        finish();
    }

    /**
     * Gestion des résultats de sélection de l'image depuis la galerie
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery chooser is handled; a cancelled pick is
        // ignored.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            try {
                // A URI that cannot be opened throws FileNotFoundException, which is printed below
                // without notifying the user.
                InputStream in = getContentResolver().openInputStream(data.getData());
                try {
                    // A decoding failure shows the invalid-code toast and the screen stays open. A
                    // permission failure is only printed.
                    finish(QRCodeService.read(this, in));
                } catch (QRCodeException e) {
                    e.printStackTrace();
                    NotificationService.toastLong(this, R.string.invalid_qr_code);
                } catch (PermissionRequiredException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
