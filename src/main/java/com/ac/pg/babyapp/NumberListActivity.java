/*
 * Shows the numbers 1 to 10 in a four-column grid of colored circular labels under a LEARN 123
 * header, reusing the alphabet screen's layout. onCreate hides the action bar, starts a banner ad,
 * fills mData with ten items and gives that list to the inner adapter, which reads and edits it in
 * place. Tapping a number opens NewPractiseActivity with its text as the "data" extra, and the
 * back image finishes the screen. The banner is paused, resumed and destroyed along with the
 * activity.
 */
package com.ac.pg.babyapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NumberListActivity extends AppCompatActivity {
    private RecyclerView mGridView;
    /**
     * Backing list shared by reference with the adapter; adapter edits such as remove and clear
     * change this list too.
     */
    private ArrayList<ProductItem> mData = new ArrayList<>();
    private  ProductsAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private TextView centerheadertext;
    private ImageView settings,back;
    private Context context;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the alphabet screen; only the header text and the items differ.
        setContentView(R.layout.activity_abclist);
        context=this;
        // The layout brings its own header with back, settings and title, so the stock action bar
        // is hidden.
        getSupportActionBar().hide();

        settings=findViewById(R.id.settings);
        mAdView=findViewById(R.id.adView1);

        back=findViewById(R.id.back);

        // The ads SDK is initialized with the app id from resources before the banner request.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appId));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        centerheadertext=findViewById(R.id.centerheadertext);
        settings.setVisibility(View.GONE);

        mGridView = findViewById(R.id.grid_view);
        // Ten items in four columns make two full rows and a last row of two.
        gridLayoutManager = new GridLayoutManager(context, 4);
        centerheadertext.setText("LEARN 123");
        mGridView.setLayoutManager(gridLayoutManager);



        // Each number borrows one of the letter color resources, not in alphabetical order: 2
        // takes colorf and 10 takes colorm. Items go in display order, so position 0 is "1".
        mData.add(new ProductItem("1",getResources().getString(R.string.colora)));
        mData.add(new ProductItem("2",getResources().getString(R.string.colorf)));
        mData.add(new ProductItem("3",getResources().getString(R.string.colorc)));
        mData.add(new ProductItem("4",getResources().getString(R.string.colorb)));
        mData.add(new ProductItem("5",getResources().getString(R.string.colort)));
        mData.add(new ProductItem("6",getResources().getString(R.string.colorr)));
        mData.add(new ProductItem("7",getResources().getString(R.string.colorw)));
        mData.add(new ProductItem("8",getResources().getString(R.string.colorz)));
        mData.add(new ProductItem("9",getResources().getString(R.string.colory)));
        mData.add(new ProductItem("10",getResources().getString(R.string.colorm)));



        // Built only when no adapter exists, which is always the case on a fresh onCreate.
        if (mAdapter == null) {
            mAdapter = new ProductsAdapter(context, mData);
        }
        // Spacing around each cell comes from the item_offset dimension.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(context, R.dimen.item_offset);
        mGridView.addItemDecoration(itemDecoration);
        mGridView.setAdapter(mAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onPause() {
        // The banner pauses before the activity does; the null check skips a view that was never
        // found.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before teardown so it is not used afterward.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM = 0;
        private static final int LOADING = 1;
        Context context;

        private ArrayList<ProductItem> dataSet;
        private boolean isLoadingAdded = false;

        public ProductsAdapter(Context context, ArrayList<ProductItem> data) {
            this.dataSet = data;
            this.context =context;
        }

        /**
         * Appends to the shared list and notifies only the new last slot; with ten items the new
         * one lands at position 10.
         */
        public void add(ProductItem item) {
            dataSet.add(item);
            notifyItemInserted(dataSet.size() - 1);
        }

        /**
         * Resets the loading flag, then removes items from the front one by one, notifying each
         * removal; ten items mean ten removals, each at position 0.
         */
        public void clear() {
            isLoadingAdded = false;
            while (getItemCount() > 0) {
                remove(getItem(0));
            }
        }

        public boolean isEmpty() {
            return getItemCount() == 0;
        }

        public void remove(ProductItem item) {
            // indexOf matches with equals, so the first equal entry is removed; -1 means the item
            // is absent and nothing changes.
            int position = dataSet.indexOf(item);
            if (position > -1) {
                dataSet.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with ten items and isLoadingAdded true, position 9 gives LOADING and
            // positions 0 to 8 give ITEM.
            return (position == dataSet.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // For ITEM, list_item_sample is inflated with attachToRoot false so the RecyclerView
            // attaches it itself.
            switch (viewType) {
                case ITEM:

                    viewHolder = getViewHolder(parent, inflater);
                    break;
                case LOADING:
                    break;
            }
            return viewHolder;
        }
        @NonNull
        private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
            return new MyViewHolder(inflater.inflate(R.layout.list_item_sample, parent, false));
        }

        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressViewHolder(View v) {
                super(v);
            }
        }

        public ProductItem getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
            // Only ITEM rows are bound; the cast relies on onCreateViewHolder building a
            // MyViewHolder for ITEM.
            switch (getItemViewType(listPosition)) {

                case ITEM:
                    // Final so the listener can capture it; each bind sets a fresh listener, so a
                    // recycled cell opens the number it now shows.
                    final ProductItem productItem = dataSet.get(listPosition);
                    ((MyViewHolder) holder).txtLineOne.setStrokeWidth(2);
                    ((MyViewHolder) holder).txtLineOne.setStrokeColor("#ffffff");
                    ((MyViewHolder) holder).txtLineOne.setSolidColor(productItem.getColor());
                    ((MyViewHolder) holder).txtLineOne.setTextColor(context.getResources().getColor(R.color.headerTxtColor));
                    ((MyViewHolder) holder).txtLineOne.setText( ""+productItem.getText());
                    ((MyViewHolder) holder).panel_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts the practice screen with the number's text, such as "10",
                            // under the key "data".
                            Intent i = new Intent(context,NewPractiseActivity.class);
                            i.putExtra("data",""+productItem.getText());
                            startActivity(i);
                        }
                    });
                    break;
                case LOADING:
                    break;
            }
        }
        @Override
        public int getItemCount() {
            // A null list counts as zero items, so isEmpty and clear both handle it.
            return dataSet == null ? 0 : dataSet.size();
        }

        /**
         * View holder to display each RecylerView item
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            CircularTextView txtLineOne;
            RelativeLayout panel_content;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtLineOne = itemView.findViewById(R.id.txt);
                panel_content=itemView.findViewById(R.id.panel_content);
            }
        }

        /**
         * Unlike clear, this empties the list in one step with a single full redraw and leaves
         * isLoadingAdded as it was.
         */
        public void clearDataSource() {
            dataSet.clear();
            notifyDataSetChanged();
        }
    }

}
