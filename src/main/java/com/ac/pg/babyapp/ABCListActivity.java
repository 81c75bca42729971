/*
 * Shows the letters A to Z in a four-column grid of circular labels, each filled with its own
 * color from string resources, under a LEARN ABC header. onCreate builds the whole screen in one
 * pass: it hides the action bar, loads a banner ad, fills mData with 26 items in alphabetical
 * order and hands that same list to the inner adapter, which reads it directly when binding.
 * Tapping a letter opens NewPractiseActivity with the letter as the "data" extra, and the back
 * image finishes the activity. The banner is paused, resumed and destroyed along with the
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

public class ABCListActivity extends AppCompatActivity {
     private RecyclerView mGridView;
    /**
     * Backing list for the grid; the adapter holds a reference to this same list, so changes made
     * through either one are seen by both, but they reach the screen only after a notify call.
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
        setContentView(R.layout.activity_abclist);
        // Kept for the adapter and layout manager, which need a Context; the activity itself
        // serves as one.
        context=this;
        // The layout supplies its own header with back, settings and title views, so the stock
        // action bar is hidden.
        getSupportActionBar().hide();

        settings=findViewById(R.id.settings);
        back=findViewById(R.id.back);

        centerheadertext=findViewById(R.id.centerheadertext);
        // The settings icon in the shared header has no use on this screen.
        settings.setVisibility(View.GONE);

        mGridView = findViewById(R.id.grid_view);
        // Four columns: the 26 letters fill six full rows and leave two on the last row (26 = 6 ×
        // 4 + 2).
        gridLayoutManager = new GridLayoutManager(context, 4);
        centerheadertext.setText("LEARN ABC");

        mAdView = findViewById(R.id.adView1);
        // The ads SDK is initialized with the app id from resources before the first banner
        // request.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appId));

        // A default request with no targeting; the banner shows once loading completes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mGridView.setLayoutManager(gridLayoutManager);


        // Items are added in display order, so position 0 is A and position 25 is Z; each pairs
        // the label with a color string that the adapter hands to setSolidColor.
        mData.add(new ProductItem("A",getResources().getString(R.string.colora)));
        mData.add(new ProductItem("B",getResources().getString(R.string.colorb)));
        mData.add(new ProductItem("C",getResources().getString(R.string.colorc)));
        mData.add(new ProductItem("D",getResources().getString(R.string.colord)));
        mData.add(new ProductItem("E",getResources().getString(R.string.colore)));
        mData.add(new ProductItem("F",getResources().getString(R.string.colorf)));
        mData.add(new ProductItem("G",getResources().getString(R.string.colorg)));
        mData.add(new ProductItem("H",getResources().getString(R.string.colorh)));
        mData.add(new ProductItem("I",getResources().getString(R.string.colori)));
        mData.add(new ProductItem("J",getResources().getString(R.string.colorj)));
        mData.add(new ProductItem("K",getResources().getString(R.string.colork)));
        mData.add(new ProductItem("L",getResources().getString(R.string.colorl)));
        mData.add(new ProductItem("M",getResources().getString(R.string.colorm)));
        mData.add(new ProductItem("N",getResources().getString(R.string.colorn)));
        mData.add(new ProductItem("O",getResources().getString(R.string.coloro)));
        mData.add(new ProductItem("P",getResources().getString(R.string.colorp)));
        mData.add(new ProductItem("Q",getResources().getString(R.string.colorq)));
        mData.add(new ProductItem("R",getResources().getString(R.string.colorr)));
        mData.add(new ProductItem("S",getResources().getString(R.string.colors)));
        mData.add(new ProductItem("T",getResources().getString(R.string.colort)));
        mData.add(new ProductItem("U",getResources().getString(R.string.coloru)));
        mData.add(new ProductItem("V",getResources().getString(R.string.colorv)));
        mData.add(new ProductItem("W",getResources().getString(R.string.colorw)));
        mData.add(new ProductItem("X",getResources().getString(R.string.colorx)));
        mData.add(new ProductItem("Y",getResources().getString(R.string.colory)));
        mData.add(new ProductItem("Z",getResources().getString(R.string.colorz)));


         // The adapter is built only when none exists; in a fresh onCreate the field is still
         // null, so it is always built here.
         if (mAdapter == null) {
            mAdapter = new ProductsAdapter(context, mData);
        }
        // Spacing around each grid cell comes from the item_offset dimension.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(context, R.dimen.item_offset);
        mGridView.addItemDecoration(itemDecoration);
        mGridView.setAdapter(mAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the one that started it.
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses; the null check skips a view that was
        // never found.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down, so it is not used after this
        // point.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Binds ProductItem entries from the shared list to circular label cells; each cell starts the
     * practice screen for the text it shows.
     */
    public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type codes returned by getItemViewType; only ITEM leads onCreateViewHolder to build
         * a holder.
         */
        private static final int ITEM = 0;
        private static final int LOADING = 1;
        Context context;

        private ArrayList<ProductItem> dataSet;
        /**
         * When true, the last position reports LOADING; while false, every position reports ITEM.
         */
        private boolean isLoadingAdded = false;

        public ProductsAdapter(Context context, ArrayList<ProductItem> data) {
            this.dataSet = data;
            this.context =context;
        }

        /**
         * Appends to the shared list, so mData grows too, and notifies only the new last slot;
         * with 26 letters the new item goes in at position 26.
         */
        public void add(ProductItem item) {
            dataSet.add(item);
            notifyItemInserted(dataSet.size() - 1);
        }

         public boolean isEmpty() {
            return getItemCount() == 0;
        }


        @Override
        public int getItemViewType(int position) {
            // Example: with 26 items and isLoadingAdded true, position 25 gives LOADING and
            // positions 0 to 24 give ITEM.
            return (position == dataSet.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // For ITEM, list_item_sample is inflated with attachToRoot false, so the parent's
            // layout params apply while the RecyclerView does the attaching itself.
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
            // Only ITEM rows are bound; the cast to MyViewHolder relies on onCreateViewHolder
            // having built that type for ITEM.
            switch (getItemViewType(listPosition)) {

                case ITEM:
                    // Final so the click listener can capture it; each bind sets a new listener,
                    // so a recycled cell opens the item it currently shows.
                    final ProductItem productItem = dataSet.get(listPosition);
                    ((MyViewHolder) holder).txtLineOne.setStrokeWidth(2);
                    ((MyViewHolder) holder).txtLineOne.setStrokeColor("#ffffff");
                    ((MyViewHolder) holder).txtLineOne.setSolidColor(productItem.getColor());
                    ((MyViewHolder) holder).txtLineOne.setTextColor(context.getResources().getColor(R.color.headerTxtColor));
                    ((MyViewHolder) holder).txtLineOne.setText( ""+productItem.getText());

                    ((MyViewHolder) holder).panel_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Starts the practice screen with the item's text, such as "A",
                                // under the key "data"; startActivity is the enclosing activity's
                                // method, reached from this inner class.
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
            // A null list counts as zero items, so isEmpty is true both for null and for an empty
            // list.
            return dataSet == null ? 0 : dataSet.size();
        }

        /**
         * View holder to display each RecylerView item
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            CircularTextView txtLineOne;
            RelativeLayout panel_content;

            /**
             * The label and its clickable container are looked up once per holder, so binding only
             * sets values on them.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                txtLineOne = itemView.findViewById(R.id.txt);
                panel_content=itemView.findViewById(R.id.panel_content);
            }
        }

        public void clearDataSource() {
            // Clears the shared list itself, which also empties the activity's mData, then redraws
            // the whole grid.
            dataSet.clear();
            notifyDataSetChanged();
        }
    }

}
