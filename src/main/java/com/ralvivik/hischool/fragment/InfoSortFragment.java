/*
 * Shows nine category buttons and, on a tap, starts InfoSortActivity carrying the chosen category
 * index. onCreateView inflates the layout, lets ButterKnife fill the button fields, and only then
 * attaches the fragment itself as the single click listener for all of them. onClick maps the
 * tapped view's id to an index from 0 to 8 and hands it to openInfoSort.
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
import com.ralvivik.hischool.activity.InfoSortActivity;

public class InfoSortFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.btn_academic)
    ImageButton mBtnAcademic;
    @Bind(R.id.btn_competition)
    ImageButton mBtnCompetition;
    @Bind(R.id.btn_association)
    ImageButton mBtnAssociation;
    @Bind(R.id.btn_recruit)
    ImageButton mBtnRecruit;
    @Bind(R.id.btn_entrepreneurs)
    ImageButton mBtnEntrepreneurs;
    @Bind(R.id.btn_science)
    ImageButton mBtnScience;
    @Bind(R.id.btn_entertainment)
    ImageButton mBtnEntertainment;
    @Bind(R.id.btn_exhibition)
    ImageButton mBtnExhibition;
    @Bind(R.id.btn_others)
    ImageButton mBtnOthers;

    /**
     * Must run after ButterKnife.bind, because before that the button fields are null and each
     * call here would throw.
     */
    private void setClickListeners(){
        mBtnAcademic.setOnClickListener(this);
        mBtnCompetition.setOnClickListener(this);
        mBtnAssociation.setOnClickListener(this);
        mBtnRecruit.setOnClickListener(this);
        mBtnEntrepreneurs.setOnClickListener(this);
        mBtnScience.setOnClickListener(this);
        mBtnEntertainment.setOnClickListener(this);
        mBtnExhibition.setOnClickListener(this);
        mBtnOthers.setOnClickListener(this);
    }

    /**
     * Sends the index under the extra key info_sort, so the receiving activity must read that same
     * key. For example, tapping the recruit button sends 3.
     */
    private void openInfoSort(int sort) {
        Intent intent = new Intent(getActivity(), InfoSortActivity.class);
        intent.putExtra("info_sort", sort);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Ids are matched against the bound buttons; any other view falls into the default branch
        // and does nothing.
        switch (view.getId()) {

            case R.id.btn_academic:
                openInfoSort(0);
                break;

            case R.id.btn_competition:
                openInfoSort(1);
                break;

            case R.id.btn_association:
                openInfoSort(2);
                break;

            case R.id.btn_recruit:
                openInfoSort(3);
                break;

            case R.id.btn_entrepreneurs:
                openInfoSort(4);
                break;

            case R.id.btn_science:
                openInfoSort(5);
                break;

            case R.id.btn_entertainment:
                openInfoSort(6);
                break;

            case R.id.btn_exhibition:
                openInfoSort(7);
                break;

            case R.id.btn_others:
                openInfoSort(8);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_info_sort, viewGroup, false);
        // Binding has to come before setClickListeners, which dereferences the fields filled here.
        ButterKnife.bind(this,view);

        setClickListeners();

        return view;
    }
}
