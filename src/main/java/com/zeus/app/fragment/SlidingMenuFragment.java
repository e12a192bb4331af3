/*
 * Base fragment for a sliding menu: subclasses supply the items, which are shown in a ListView
 * through MenuAdapter. onAttach requires the host activity to implement MainMenuListener and
 * rethrows a ClassCastException if it does not. onActivityCreated, which runs after the view
 * exists, finds the list, builds the adapter and sets a MenuItemClickListener built on this
 * fragment. onResume refreshes the adapter so changes to the items show when returning.
 */
package com.zeus.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.MenuAdapter;
import com.zeus.app.listener.MainMenuListener;
import com.zeus.app.model.MenuItem;

import java.util.List;

public abstract class SlidingMenuFragment extends Fragment {
	protected abstract List<MenuItem> getMenuItems();

	MenuAdapter adapter;
	private ListView listView;
	private List<MenuItem> menuItems;
	MainMenuListener menuListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// Inflated with a null parent, so the passed container is not used and the XML root's
		// layout params are not applied.
		return layoutInflater.inflate(R.layout.fragment_menu, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is null until onActivityCreated has run.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (ListView) getView().findViewById(R.id.lv_menu);
		menuItems = getMenuItems();
		adapter = new MenuAdapter(getActivity(), menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			menuListener = (MainMenuListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement IMainMenuListener");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
