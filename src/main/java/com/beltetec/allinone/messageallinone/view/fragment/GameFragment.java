/*
 * Shows game entries from MainPresenter in a grid. onViewCreated creates the presenter, asks it
 * for the game list, registers this fragment as its view, and binds a three-column grid whose span
 * sizes depend on each item's type in the adapter. getResult replaces the contents of the list the
 * adapter holds and then refreshes it, so the fragment and the adapter share that one list object.
 */
package com.beltetec.allinone.messageallinone.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.presenter.MainPresenter;
import com.beltetec.allinone.messageallinone.ultil.MarginItemDecoration;
import com.beltetec.allinone.messageallinone.view.adapter.GameAdapter;

import java.util.ArrayList;

public class GameFragment extends Fragment implements MainPresenter.View {

	private MainPresenter mainPresenter;
	private RecyclerView recyclerView;
	private GameAdapter gameAdapter;
	/**
	 * The adapter is built over this same list object, so getResult must change it in place
	 * (clear, then addAll) rather than assign a new list, or the adapter would keep showing the
	 * old one.
	 */
	private ArrayList<GameEntity> listGameAdapter = new ArrayList<>();
	public static GameFragment INSTANCE;

	public GameFragment() {
	}

	/**
	 * Returns a new fragment on each call; INSTANCE is neither set nor read here.
	 */
	public static GameFragment getInstance() {
		return new GameFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mainPresenter = new MainPresenter(getContext());
		recyclerView = view.findViewById(R.id.list_game);
		mainPresenter.listGame();
		mainPresenter.setView(this);
		gameAdapter = new GameAdapter(listGameAdapter);
		// Three spans per row; with the lookup below, a type 1 item fills one cell and a type 2
		// item fills all three, e.g. types 1, 1, 2 put two items on the first row and the third
		// alone on the next.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// type 1 takes one cell, type 2 spans the whole row
				if (gameAdapter.getItemTypeByPos(position) == 1) return 1;
				else if(gameAdapter.getItemTypeByPos(position)==2) return gridLayoutManager.getSpanCount();
				return -1;
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(gameAdapter);
		// Adds a MarginItemDecoration built with 10 to space out the grid items.
		recyclerView.addItemDecoration(new MarginItemDecoration(10));
	}

	@Override
	public void getResult(ArrayList<GameEntity> result) {
		// Clearing first means each result replaces the old items instead of appending;
		// notifyDataSetChanged then redraws every row, since no finer change is reported.
		listGameAdapter.clear();
		listGameAdapter.addAll(result);
		gameAdapter.notifyDataSetChanged();
	}
}
