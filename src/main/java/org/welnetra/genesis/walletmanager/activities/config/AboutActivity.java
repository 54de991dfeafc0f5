/*
 * Shows an about screen with the app name and version, a vertical list of contributors fed through
 * an adapter, and buttons that open social pages or a feedback email through Utils. onCreate fills
 * the contributor list, builds the adapter from it, then attaches a layout manager and the adapter
 * to the RecyclerView and writes the contributor count. The static helpers repeat the link and
 * email actions for a caller-supplied Activity, so other screens can trigger them without opening
 * this one.
 */
package org.welnetra.genesis.walletmanager.activities.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.walletmanager.models.AppContributor;
import org.welnetra.genesis.walletmanager.models.AppContributorAdapter;
import org.welnetra.genesis.walletmanager.services.Utils;

public class AboutActivity extends CommonActivity {
    private static final String YOUTUBE_LINK = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    private static final String FACEBOOK_LINK = "https://facebook.com/examplewalletpage";
    private static final String WHATS_APP_LINK = "https://wa.me/15550100000";

    private RecyclerView recyclerContributor;
    /**
     * Outer scroll container that the list's layout manager resets to the top after each layout
     * pass.
     */
    private NestedScrollView aboutContain;
    /**
     * Filled only in onCreate. The adapter receives this same list, and its size is the count
     * shown in the contributors label.
     */
    private List<AppContributor> contributors = new ArrayList<>();
    private AppContributorAdapter contributorAdapter;

    public static void openFacebookUrl(Activity activity) {
        Utils.openUrl(activity, FACEBOOK_LINK);
    }
    public static void openWhatAppUrl(Activity activity) {
        Utils.openUrl(activity, WHATS_APP_LINK);
    }
    public static void openYoutubeUrl(Activity activity) {
        Utils.openUrl(activity, YOUTUBE_LINK);
    }
    /**
     * The subject is the app name and the feedback string joined by a colon and a space.
     * btnEmailClicked builds the same subject for this activity.
     */
    public static void sendEmail(Activity activity) {
        Utils.sendEmail(activity, activity.getResources().getString(R.string.app_name) + ": " + activity.getResources().getString(R.string.feedback));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_about);
        this.recyclerContributor = this.findViewById(R.id.recyclerContributor);
        this.aboutContain = this.findViewById(R.id.aboutContain);

        ((TextView) this.findViewById(R.id.txtNameAndVersion)).setText(String.format("%s - %s", this.getResources().getString(R.string.app_name), "1.3.4"));
        // Called from onCreate on the main thread, so runOnUiThread runs this block at once rather
        // than posting it. The list and adapter therefore exist before onCreate returns.
        this.runOnUiThread(() -> {
            this.contributors.add(new AppContributor("Alex Sample A.", AppContributor.Post.DESIGNER));
            this.contributors.add(new AppContributor("Blake Sample", AppContributor.Post.ANALYST_PROGRAMMER));
            this.contributors.add(new AppContributor("Casey Sample C.", AppContributor.Post.COMMUNITY_MANAGER));
            this.contributors.add(new AppContributor("Dana Sample", AppContributor.Post.MOBILE_DEVELOPER));
            this.contributors.add(new AppContributor("Eden Sample", AppContributor.Post.PROJECT_MANAGER));
            this.contributors.add(new AppContributor("Finley Sample F.", AppContributor.Post.TESTER));
            this.contributors.add(new AppContributor("Gray Sample G.", AppContributor.Post.ANALYST_PROGRAMMER));
            this.contributors.add(new AppContributor("Harper Sample", AppContributor.Post.NETWORK_ADMINISTRATOR));
            this.contributors.add(new AppContributor("Indigo Sample I.", AppContributor.Post.WEB_DEVELOPER));
            this.contributors.add(new AppContributor("Jordan Sample J.", AppContributor.Post.FULL_STACK_DEVELOPER));
            this.contributors.add(new AppContributor("Kai Sample K.", AppContributor.Post.MOBILE_DEVELOPER));
            this.contributors.add(new AppContributor("Lane Sample", AppContributor.Post.MOBILE_DEVELOPER));

            this.contributors.add(new AppContributor("Morgan Sample", AppContributor.Post.FULL_STACK_DEVELOPER));
            this.contributors.add(new AppContributor("Noel Sample", AppContributor.Post.UX_UI_DESIGNER));
            this.contributorAdapter = new AppContributorAdapter(AboutActivity.this, this.contributors);

            // The nested call also runs immediately, after the adapter has been built, so
            // setAdapter never receives null.
            this.runOnUiThread(() -> {
                // onLayoutCompleted fires after every layout pass, not only the first. Any later
                // relayout of the list also snaps the outer page back to the top.
                this.recyclerContributor.setLayoutManager(new LinearLayoutManager(AboutActivity.this, LinearLayoutManager.VERTICAL, false) {
                    // Keep the page scrolled to the top once the list has been laid out
                    @Override
                    public void onLayoutCompleted(final RecyclerView.State state) {
                        super.onLayoutCompleted(state);
                        AboutActivity.this.aboutContain.scrollTo(0, 0);
                    }
                });
                // After the adapter is set, the contributors label is formatted with the list
                // size, so R.string.contributors needs an integer placeholder. With the fourteen
                // entries added above, it shows 14.
                this.recyclerContributor.setAdapter(this.contributorAdapter);
                ((TextView) this.findViewById(R.id.txtContributors)).setText(String.format(this.getResources().getString(R.string.contributors), this.contributors.size()));
            });
        });
    }

    /**
     * The button is disabled only for as long as openUrl takes to return, then re-enabled in the
     * same call. The Facebook and WhatsApp handlers follow the same pattern.
     */
    public void btnYoutubeClicked(View view) {
        view.setEnabled(false);
        Utils.openUrl(this, YOUTUBE_LINK);
        view.setEnabled(true);
    }

    public void btnFacebookClicked(View view) {
        view.setEnabled(false);
        Utils.openUrl(this, FACEBOOK_LINK);
        view.setEnabled(true);
    }

    public void btnWhatsappClicked(View view) {
        view.setEnabled(false);
        Utils.openUrl(this, WHATS_APP_LINK);
        view.setEnabled(true);
    }

    /**
     * Unlike the link handlers, this one leaves the view enabled throughout.
     */
    public void btnEmailClicked(View view) {
        Utils.sendEmail(this, this.getResources().getString(R.string.app_name) + ": " + this.getResources().getString(R.string.feedback));
    }
}
