/*
 * Shows a list of Ussd entries in a RecyclerView tab, and passes item selections to the listener
 * it was given.
 */
package org.welnetra.genesis.walletkioskmanager.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletkioskmanager.models.adapters.UssdAdapter;

public class UssdTabFragment extends CommonFragment {

    private List<Ussd> ussds;
    private UssdAdapter.OnItemSelectedListener itemSelectedListener;

    public UssdTabFragment() {

    }

    /**
     * Data arrives through this constructor, or through setUssds for a tab that the fragment
     * manager restored through the no-arg constructor.
     */
    public UssdTabFragment(List<Ussd> ussds, UssdAdapter.OnItemSelectedListener itemSelectedListener) {
        this.ussds = ussds;
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Hands the list and the listener to the tab again; a view already built shows them at once.
     */
    public void setUssds(List<Ussd> ussds, UssdAdapter.OnItemSelectedListener itemSelectedListener) {
        this.ussds = ussds;
        this.itemSelectedListener = itemSelectedListener;
        // Before a view exists, only the fields are stored, and onCreateView builds the adapter
        // from them later.
        if (getView() != null)
            ((RecyclerView) getView().findViewById(R.id.recyclerUssd)).setAdapter(new UssdAdapter(getContext(), ussds, itemSelectedListener));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view                = inflater.inflate(R.layout.fragment_tab_ussd, container, false);
        RecyclerView recyclerUssd = view.findViewById(R.id.recyclerUssd);
        // Builds the adapter from whatever list and listener are held at inflation time.
        UssdAdapter ussdAdapter  = new UssdAdapter(getContext(), this.ussds, this.itemSelectedListener);
        recyclerUssd.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerUssd.setAdapter(ussdAdapter);
        return view;
    }

}
