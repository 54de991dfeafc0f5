/*
 * Groups a statically supplied list of USSD codes into tabs by category and opens the USSD form
 * for the one the user picks. initUssds must be called before the activity starts, otherwise
 * onCreate finishes at once; the intent must carry the operation code extra and may carry a title.
 * buildUssdCategoryView collects the distinct categories in order of first appearance, builds one
 * USSD list per category, and gives the titles and lists to the pager adapter. The adapter's
 * selection callback opens UssdFormActivity with the USSD as JSON. A toolbar menu item offers to
 * send an email asking for a missing operation.
 */
package org.welnetra.genesis.walletkioskmanager.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.WalletOperationCategory;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.adapters.UssdAdapter;
import org.welnetra.genesis.walletkioskmanager.models.adapters.UssdPagerAdapter;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class WalletOperationCategoryChooserActivity extends CommonActivity {
    public static final String OPERATION_EXTRAS_KEY = "walletOperationCode";
    public static final String TITLE_EXTRAS_KEY = "title";

    /**
     * Set through initUssds and shared by every instance; it keeps its value after the activity
     * closes.
     */
    private static List<Ussd> ussds;

    private List<List<Ussd>> ussdsByCategory = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private String walletOperationCode;
    private WalletProvider provider;
    private TabLayout ussdListByCategory;
    private ViewPager viewPager;
    private ProgressBar progressBarPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_operation_category_chooser);

        viewPager = findViewById(R.id.viewPagerUssd);
        ussdListByCategory = findViewById(R.id.ussdListByCategory);
        progressBarPageView = findViewById(R.id.progressBarPageView);
        ussdListByCategory.setupWithViewPager(viewPager);
        Toolbar toolbar = findViewById(R.id.toolbarUssd);
        // The title is applied before the extras check, so it is set only when extras exist.
        if (getIntent().getExtras() != null)
            toolbar.setTitle(getIntent().getExtras().getString(TITLE_EXTRAS_KEY));
        setSupportActionBar(toolbar);

        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        if (getIntent().getExtras().getString(OPERATION_EXTRAS_KEY) != null)
            try{
                this.walletOperationCode = getIntent().getExtras().getString(OPERATION_EXTRAS_KEY);
            }catch (Exception e){ e.printStackTrace(); }

        // finish does not end onCreate, so the checks below still run in that case.
        if (walletOperationCode == null) finish();

        if (ussds == null) {
            finish();
            return;
        }

        buildUssdCategoryView();
    }

    private void buildUssdCategoryView(){
        // The selected wallet's provider is used to tag USSDs that have no marks and to name the
        // provider in the email subject.
        provider = SettingsService.getSelectedWallet(this).getWalletProvider();

        List<WalletOperationCategory> walletOperationCategories = getWalletOperationCategories();

        // With no categories an error dialog is shown. It has no buttons, so cancelling it,
        // through back or a tap outside, closes the activity.
        if (walletOperationCategories.isEmpty()) runOnUiThread(() -> {
            progressBarPageView.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error);
            builder.setMessage(String.format(getResources().getString(R.string.error_ussd_not_found),
                    getString(R.string.error_update_necessary)));
            builder.setCancelable(true);
            builder.setOnCancelListener((dialog) -> {
                dialog.dismiss();
                finish();
            });

            builder.create().show();
        });
        else {
            // Both lists are filled in the same order, so index i of each refers to the same
            // category's tab.
            for (WalletOperationCategory walletOperationCategory : walletOperationCategories) {
                ussdsByCategory.add(findUssdsByCategory(walletOperationCategory.getId()));
                tabTitles.add(walletOperationCategory.getDesignation(this));
            }

            UssdPagerAdapter pagerAdapter = new UssdPagerAdapter(this, getSupportFragmentManager(), tabTitles, ussdsByCategory, onUssdSelected());
            viewPager.setAdapter(pagerAdapter);
            progressBarPageView.setVisibility(View.GONE);
        }
    }

    private List<WalletOperationCategory> getWalletOperationCategories() {
        List<WalletOperationCategory> walletOperationCategories = new ArrayList<>();
        // The contains check relies on WalletOperationCategory.equals and keeps first-appearance
        // order. USSDs with a null category appear in no tab.
        for(Ussd ussd : ussds )
            if( ussd.getCategory() != null && !walletOperationCategories.contains(ussd.getCategory()) )
                walletOperationCategories.add(ussd.getCategory());

        return walletOperationCategories;
    }

    private List<Ussd> findUssdsByCategory(String walletOperationCategoryId) {
        List<Ussd> ussdList = new ArrayList<>();
        // Matches by category id, so the USSDs in a tab keep their order in the static list.
        for(Ussd ussd : ussds)
            if( ussd.getCategory() != null && ussd.getCategory().getId().equals(walletOperationCategoryId) )
                ussdList.add(ussd);

        return ussdList;
    }

    private UssdAdapter.OnItemSelectedListener onUssdSelected() {
        return (itemView, ussd) -> {
            // USSDs without marks are given the current provider before they are serialized for
            // the form.
            if (ussd.getUssdMarks().isEmpty()) ussd.setWalletProvider(provider);

            Intent intent = new Intent(getApplicationContext(), UssdFormActivity.class);
            intent.putExtra(TITLE_EXTRAS_KEY,ussd.getDesignation(this));
            intent.putExtra("ussd", UtilService.objectToJson(ussd));
            startActivity(intent);
        };
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ussd, menu);

        MenuItem emailBar = menu.findItem(R.id.emailBar);
        emailBar.setIcon(Utils.setDrawableColor(emailBar.getIcon(),
                Utils.getAttributeColorLight(this)));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.emailBar) {
            sendRequestOperationEmail();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    public void sendRequestOperationEmail() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.txt_information)
                .setMessage(R.string.txt_ussd_send_email_invitation)
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.txt_send_email, (dialog, which) -> {
                    dialog.dismiss();
                    Utils.sendEmail(this,
                            String.format("%s: %s(%s)", getResources().getString(R.string.app_name),
                            getString(R.string.txt_ussd_request), provider.getDesignation()));
                })
                .create().show();
    }

    /**
     * Replaces the shared list for any instance created later; it has to be called before the
     * activity is started.
     */
    public static void initUssds(List<Ussd> ussdList) {
        WalletOperationCategoryChooserActivity.ussds = ussdList;
    }
}
