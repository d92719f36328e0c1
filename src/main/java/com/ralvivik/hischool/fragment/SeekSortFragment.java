/*
 * Shows eleven category buttons and opens SeekSortActivity for the one tapped. onCreateView binds
 * the buttons and then registers this fragment as the click listener of each. onClick maps the
 * tapped view's id to a category number from 0 to 10, and openSortList sends that number as the
 * seek_sort extra.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.SeekSortActivity;

public class SeekSortFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.btn_sort_learn)
    ImageButton mBtnLearn;

    @Bind(R.id.btn_sort_sport)
    ImageButton mBtnSport;

    @Bind(R.id.btn_sort_movie)
    ImageButton mBtnMovie;

    @Bind(R.id.btn_sort_travel)
    ImageButton mBtnTravel;

    @Bind(R.id.btn_sort_traffic)
    ImageButton mBtnTraffic;

    @Bind(R.id.btn_sort_card_game)
    ImageButton mBtnCardGame;

    @Bind(R.id.btn_sort_party)
    ImageButton mBtnParty;

    @Bind(R.id.btn_sort_meal)
    ImageButton mBtnMeal;

    @Bind(R.id.btn_sort_friend)
    ImageButton mBtnFriend;

    @Bind(R.id.btn_sort_game)
    ImageButton mBtnGame;

    @Bind(R.id.btn_sort_others)
    ImageButton mBtnOthers;

    /**
     * Must run after ButterKnife.bind, because the fields are null until then. One listener serves
     * every button, and onClick tells them apart by id.
     */
    private void bindClickListeners() {
        mBtnLearn.setOnClickListener(this);
        mBtnSport.setOnClickListener(this);
        mBtnMovie.setOnClickListener(this);
        mBtnTravel.setOnClickListener(this);
        mBtnTraffic.setOnClickListener(this);
        mBtnCardGame.setOnClickListener(this);
        mBtnParty.setOnClickListener(this);
        mBtnMeal.setOnClickListener(this);
        mBtnFriend.setOnClickListener(this);
        mBtnGame.setOnClickListener(this);
        mBtnOthers.setOnClickListener(this);
    }

    /**
     * SeekListFragment type 3 reads sortType back as seek_sort. It uses the number to index a
     * title array and as the category in its request, so values must stay within that array's
     * length.
     */
    private void openSortList(int sortType) {

        Intent intent = new Intent(getActivity(), SeekSortActivity.class);

        intent.putExtra("seek_sort", sortType);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Numbers follow the case order: traffic gives 4 and others gives 10. Ids not listed here
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_sort_learn:
                openSortList(0);
                break;
            case R.id.btn_sort_sport:
                openSortList(1);
                break;
            case R.id.btn_sort_movie:
                openSortList(2);
                break;
            case R.id.btn_sort_travel:
                openSortList(3);
                break;
            case R.id.btn_sort_traffic:
                openSortList(4);
                break;
            case R.id.btn_sort_card_game:
                openSortList(5);
                break;
            case R.id.btn_sort_party:
                openSortList(6);
                break;
            case R.id.btn_sort_meal:
                openSortList(7);
                break;
            case R.id.btn_sort_friend:
                openSortList(8);
                break;
            case R.id.btn_sort_game:
                openSortList(9);
                break;
            case R.id.btn_sort_others:
                openSortList(10);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968647, container, false);
        ButterKnife.bind(this, view);

        bindClickListeners();

        return view;
    }
}
