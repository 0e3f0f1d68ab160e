/*
 * Lists install entries in a vertical RecyclerView. onCreateView inflates the layout and builds
 * the list at once: it copies the entries held by InstallInfoList's shared instance into a local
 * list and passes that list, with a new DBHelper, to ItemInstallAdapter. The copy is made once per
 * view creation, so entries added to or removed from the shared list later do not show until the
 * view is rebuilt.
 */
package com.beltetec.allinone.messageallinone.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.data.entity.InstallInfoList;
import com.beltetec.allinone.messageallinone.view.adapter.ItemInstallAdapter;

import java.util.ArrayList;

public class InstanceFragment extends Fragment {
    private RecyclerView listInstall;
    private ItemInstallAdapter itemInstall;
    private ArrayList<EntityInstallInfo> entityInstallInfos;
    private DBHelper dbHelper;
    private static InstanceFragment instance;

    /**
     * Each call returns a new fragment; the static instance field plays no part here.
     */
    public static InstanceFragment getInstance() {
        return new InstanceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instance, container, false);
        // The list is set up before the view is returned, so it already has its items when the
        // view first attaches.
        intiView(view);
        return view;
    }

    private void intiView(View view) {
        // getActivity() supplies the host activity as the context; onCreateView runs while the
        // fragment is attached.
        dbHelper = new DBHelper(getActivity());
        listInstall = view.findViewById(R.id.home_main_rv_install);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        entityInstallInfos = new ArrayList<>();
        // addAll copies the element references, so the adapter's list has its own membership,
        // separate from the shared list.
        entityInstallInfos.addAll(InstallInfoList.getInstance().getListInstall());
        // The adapter receives the DBHelper along with the entries.
        itemInstall = new ItemInstallAdapter(entityInstallInfos, dbHelper);
        listInstall.setLayoutManager(linearLayoutManager);
        listInstall.setAdapter(itemInstall);
    }
}
