/*
 * Shows a read-only summary of the stored profile: name, username, email, sponsorship code, the
 * current licence with its end date, and the kiosk selected in settings. A valid paid licence
 * takes precedence over a valid offered one. With neither, the licence fields show the none text
 * and dashes. Without a stored profile the screen closes before any view is bound.
 */
package org.welnetra.genesis.walletkioskmanager.activities.config;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.dto.Licence;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class MyAccountActivity extends CommonActivity {
    private TextView txtName;
    private TextView txtUsername;
    private TextView txtEmail;
    private TextView txtSponsorCode;
    private TextView txtCurrentLicence;
    private TextView txtCurrentLicenceExpiration;
    private TextView txtKioskName;
    private TextView txtKioskLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_my_account);

        GlobalUserInfoModel profile = SettingsService.getProfile(this);
        // A missing profile means there is nothing to display, so the method returns before any
        // view lookup.
        if (profile == null) {
            finish();
            return;
        }

        txtName                       = findViewById(R.id.txtName);
        txtUsername                   = findViewById(R.id.txtUsername);
        txtEmail                      = findViewById(R.id.txtEmail);
        txtSponsorCode                = findViewById(R.id.txtSponsorCode);
        txtCurrentLicence             = findViewById(R.id.txtCurrentLicence);
        txtCurrentLicenceExpiration   = findViewById(R.id.txtCurrentLicenceExpiration);
        txtKioskName                  = findViewById(R.id.txtKioskName);
        txtKioskLocation              = findViewById(R.id.txtKioskLocation);

        User      userInfo  = profile.getUserInfo();
        // The kiosk is read from settings, where KioskSelectorActivity stores the user's choice.
        Kiosk     kiosk     = SettingsService.getSelectedKiosk(this);
        Licence   licence   = profile.getPaidLicenceValid();
        // The offered licence is only a fallback, used when no valid paid licence exists.
        if (licence == null) licence  = profile.getOfferedLicenceValid();

        txtName.setText(userInfo.getName());
        txtUsername.setText(userInfo.getUsername());
        txtEmail.setText(userInfo.getUserInfos().getEmail());
        txtSponsorCode.setText(userInfo.getUserInfos().getSponsorshipCode());

        if (licence == null) {
            txtCurrentLicence.setText(getString(R.string.txt_none));
            txtCurrentLicenceExpiration.setText("---");
        } else {
            txtCurrentLicence.setText(licence.getFlatRate().getDesignation());
            // The licence end date is shown through the shared date-time formatter.
            txtCurrentLicenceExpiration.setText(Utils.formatDateTime(licence.getEndDate()));
        }

        txtKioskName.setText(kiosk.getDesignation());
        txtKioskLocation.setText(kiosk.getDescription());
    }

    /**
     * Closes the summary; nothing on this screen is saved or returned.
     */
    public void btnCloseClicked(View view) {
        finish();
    }
}
