/*
 * Shows news items, typed as GameEntity, in a vertical list fed by MainPresenter. onViewCreated
 * binds the adapter to listNews first, then registers the fragment as the presenter's view, and
 * only then calls listNews, so getResult finds the adapter in place. getResult refills listNews in
 * place and refreshes the adapter.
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
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.presenter.MainPresenter;
import com.beltetec.allinone.messageallinone.view.adapter.NewsAdapter;

import java.util.ArrayList;

public class NewsFragment extends Fragment implements MainPresenter.View {
    /**
     * Shared with NewsAdapter and only changed in place, so the adapter always sees the current
     * items.
     */
    private ArrayList<GameEntity> listNews = new ArrayList<>();
    private static NewsFragment INSTANCE;
    private RecyclerView recyclerView;
    private NewsAdapter newsAdapter;
    private MainPresenter mainPresenter;

    public NewsFragment() {
    }

    public static NewsFragment getInstance() {
        return new NewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_game layout, which is why the list is found by the list_game id
        // below.
        return inflater.inflate(R.layout.fragment_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_game);
        newsAdapter = new NewsAdapter(listNews);
        // A LinearLayoutManager built with only a context lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        mainPresenter = new MainPresenter(getContext());
        mainPresenter.setView(this);
        mainPresenter.listNews();
    }

    @Override
    public void getResult(ArrayList<GameEntity> result) {
        // Clear, then addAll, replaces the old items; an empty result leaves the list empty.
        listNews.clear();
        listNews.addAll(result);
        newsAdapter.notifyDataSetChanged();
    }
}
