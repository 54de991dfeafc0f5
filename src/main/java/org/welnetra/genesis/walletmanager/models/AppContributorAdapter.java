/*
 * Feeds a RecyclerView with contributor rows. onCreateViewHolder inflates one row layout, and the
 * holder caches its three text views. onBindViewHolder then fills them from the contributor at
 * that position, turning the country code into display text through Utils.formatCountry and the
 * role into a string resource.
 */
package org.welnetra.genesis.walletmanager.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class AppContributorAdapter extends RecyclerView.Adapter<AppContributorAdapter.AppContributorViewHolder> {

    /**
     * Looks the text views up once per row view, so rebinding a recycled row skips findViewById.
     */
    public class AppContributorViewHolder extends RecyclerView.ViewHolder{

        TextView txtName, txtPost, txtCountry;

        public AppContributorViewHolder(@NonNull View convertView) {
            super(convertView);
            txtName = convertView.findViewById(R.id.txtName);
            txtPost = convertView.findViewById(R.id.txtPost);
            txtCountry = convertView.findViewById(R.id.txtCountry);
        }
    }


    /**
     * Kept as passed rather than copied, so after changing it the owner must call a notify method
     * for the list to redraw; a null list shows no rows.
     */
    private List<AppContributor> contributors;
    private Context context;

    public AppContributorAdapter(Context context, List<AppContributor> contributors) {
        this.context = context;
        this.contributors = contributors;
    }

    @NonNull
    @Override
    public AppContributorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new AppContributorViewHolder(LayoutInflater.from(context).inflate(R.layout.app_contributor_adapter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppContributorViewHolder holder, int position) {
        AppContributor contributor = contributors.get(position);

        holder.txtName.setText(contributor.getName());
        holder.txtCountry.setText(Utils.formatCountry(context, contributor.getCountryCode()));
        // A null post throws NullPointerException here. Every current Post constant has a case,
        // but one added without a case would leave a recycled row showing the role text of its
        // previous contributor.
        switch (contributor.getPost()) {
            case WEB_DEVELOPER:
                holder.txtPost.setText(R.string.web_developer_post);
                break;
            case MOBILE_DEVELOPER:
                holder.txtPost.setText(R.string.mobile_developer_post);
                break;
            case FULL_STACK_DEVELOPER:
                holder.txtPost.setText(R.string.full_stack_developer_post);
                break;
            case DESIGNER:
                holder.txtPost.setText(R.string.designer_post);
                break;
            case UX_UI_DESIGNER:
                holder.txtPost.setText(R.string.ux_ui_designer_post);
                break;
            case PROJECT_MANAGER:
                holder.txtPost.setText(R.string.project_manager_post);
                break;
            case ANALYST_PROGRAMMER:
                holder.txtPost.setText(R.string.analyst_programmer_post);
                break;
            case COMMUNITY_MANAGER:
                holder.txtPost.setText(R.string.community_manager_post);
                break;
            case NETWORK_ADMINISTRATOR:
                holder.txtPost.setText(R.string.network_administrator_post);
                break;
            case TESTER:
                holder.txtPost.setText(R.string.tester_post);
                break;
        }

        holder.txtName.setText(contributor.getName());
    }

    @Override
    public int getItemCount() {
        return contributors == null ? 0 : contributors.size();
    }
}
