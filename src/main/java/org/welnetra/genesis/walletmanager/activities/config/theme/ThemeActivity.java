/*
 * Lets the user preview and save a theme. Each pick is kept in a static field and applied with
 * setTheme, and then the whole layout is inflated again so the preview shows the new style. Save
 * stores the pick and publishes it through ObservableTheme.
 */
package org.welnetra.genesis.walletmanager.activities.config.theme;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.walletmanager.activities.SplashActivity;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class ThemeActivity extends CommonActivity {

    /**
     * Each onCreate resets this from the stored setting, so a pick that was not saved does not
     * carry over to the next opening.
     */
    private static Theme theme;
    private RecyclerView recyclerTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        theme = SettingsService.getTheme(this);
        if (theme == null) theme = Theme.getDefault();

        setTheme(theme.value());
        initView();
    }

    public void initView() {
        setContentView(R.layout.activity_theme);

        setSupportActionBar(findViewById(R.id.toolbar));

        recyclerTheme = findViewById(R.id.recyclerTheme);

        ThemeAdapter adapter = new ThemeAdapter(this, theme, onThemeSelectedListener());

        recyclerTheme.setLayoutManager(new LinearLayoutManager(this));
        recyclerTheme.setAdapter(adapter);
    }

    private ThemeAdapter.OnItemSelectedListener onThemeSelectedListener() {

        return (view, theme) -> {
            ThemeActivity.theme = theme;

            // setTheme only affects views inflated after it, which is why initView runs again and
            // rebuilds the layout, the toolbar and a new adapter.
            setTheme(theme.value());

            initView();

            // The new list starts at the top, so it scrolls to the pick's values() index to keep
            // that row in view; for example, GREEN is row 2.
            recyclerTheme.scrollToPosition(Arrays.asList(Theme.values()).indexOf(theme));
        };
    }

    public void btnSaveClicked(View view) {
        Theme themeSaved = SettingsService.getTheme(this);

        // With no stored theme this is the first run: save, publish and go on via SplashActivity.
        // Otherwise it writes only when the choice differs, then closes.
        if (themeSaved == null) {
            SettingsService.saveTheme(this, theme);
            ObservableTheme.setCurrentTheme(this, theme);

            SplashActivity.openSuitableNextActivity(this);
        } else {
            if (!theme.equals(themeSaved)) {
                SettingsService.saveTheme(this, theme);
                ObservableTheme.setCurrentTheme(this, theme);
            }
            finish();
        }
    }
}
