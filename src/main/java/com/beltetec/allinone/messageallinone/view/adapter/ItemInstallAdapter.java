/*
 * Binds a list of EntityInstallInfo to rows inflated from item_install. Each row shows the entry's
 * name and the icon the package manager reports for its package. A tap starts BeautyActivity with
 * that package in the "package" extra.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.view.activity.BeautyActivity;

import java.util.ArrayList;

/**
 * Lists the supported installed apps with their label and the icon the package manager gives. A
 * tap opens BeautyActivity with the app's package. The rows need nothing from the DB beyond the
 * entries they are given, so dbHelper is not read.
 */
public class ItemInstallAdapter extends RecyclerView.Adapter<ItemInstallAdapter.InstallViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list as it is
     * at that moment.
     */
    private ArrayList<EntityInstallInfo> installInfos;

    public ItemInstallAdapter(ArrayList<EntityInstallInfo> installInfos, DBHelper dbHelper) {
        this.installInfos = installInfos;
    }

    @NonNull
    @Override
    public InstallViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new InstallViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_install, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InstallViewHolder holder, int i) {
        EntityInstallInfo info = installInfos.get(i);
        holder.tvName.setText(info.getName());
        // If the package is gone the lookup throws, and the icon is cleared so a recycled row does
        // not keep another app's picture.
        try {
            holder.ivIcon.setImageDrawable(holder.itemView.getContext().getPackageManager()
                    .getApplicationIcon(info.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.ivIcon.setImageDrawable(null);
        }
        // The listener captures this row's info and replaces any listener left from the row's
        // earlier binding.
        holder.itemView.setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), BeautyActivity.class).putExtra("package", info.getPackageName())));
    }

    @Override
    public int getItemCount() {
        return installInfos.size();
    }

    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the view
     * tree again.
     */
    class InstallViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        InstallViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.item_install_icon);
            tvName = itemView.findViewById(R.id.item_install_name);
        }
    }
}
