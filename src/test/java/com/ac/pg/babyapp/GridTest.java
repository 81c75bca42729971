/*
 * Robolectric tests for the two grid screens: they check the header, each tile's label and its
 * colours by drawing the tile into a bitmap, that a tapped tile opens the practise screen, the
 * back arrow, the ad strip's lifecycle text, the item insets and the adapters' change notices.
 * Helpers open an activity through setup, which takes it to the resumed state, and find tiles as
 * grid children by position, so only laid-out tiles can be reached; the 720dp height must be tall
 * enough for every tile to be laid out.
 */
package com.ac.pg.babyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * NATIVE graphics makes Canvas drawing produce real pixels, which the colour checks read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h720dp")
public class GridTest {
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.grid_view);
    }

    private static CircularTextView tile(Activity activity, int position) {
        // getChildAt counts laid-out children, so a position matches the adapter position only
        // while the grid is unscrolled.
        return grid(activity).getChildAt(position).findViewById(R.id.txt);
    }

    /** Each tile is drawn as a disc of its colour inside a white ring, read off its edge pixels. */
    private static void assertGrid(Activity activity, String header, String[] labels, int[] colours) {
        assertEquals(header, ((TextView) activity.findViewById(R.id.centerheadertext)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.settings).getVisibility());
        assertEquals(4, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
        // Equal counts mean every item, not just a visible part, is a laid-out child.
        assertEquals(labels.length, grid(activity).getChildCount());
        for (int i = 0; i < labels.length; i++) {
            CircularTextView tile = tile(activity, i);
            assertEquals(labels[i], tile.getText().toString());
            assertEquals(activity.getResources().getColor(R.color.headerTxtColor), tile.getCurrentTextColor());
            Bitmap bitmap = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
            tile.draw(new Canvas(bitmap));
            // Along the middle row the outer circle reaches x=0 when the tile is no wider than it
            // is tall, so x=1 lies in the white ring and x=3 inside the disc only if the stroke is
            // 2 to 3 pixels wide.
            int middle = tile.getHeight() / 2;
            assertEquals(Color.WHITE, bitmap.getPixel(1, middle));
            // colours holds string resource ids, whose text is parsed as a colour.
            assertEquals(Color.parseColor(activity.getString(colours[i])), bitmap.getPixel(3, middle));
        }
    }

    @Test
    public void letterGridShowsAToZInTheirColours() {
        String[] labels = new String[26];
        int[] colours = new int[26];
        for (int i = 0; i < 26; i++) {
            labels[i] = String.valueOf((char) ('A' + i));
            // This assumes the 26 colour string ids from colora onward are consecutive, so 'C' (i
            // = 2) takes R.string.colora + 2.
            colours[i] = R.string.colora + i;
        }
        assertGrid(open(ABCListActivity.class), "LEARN ABC", labels, colours);
    }

    @Test
    public void numberGridShowsOneToTenInTheirColours() {
        // The number tiles reuse letter colours out of order: "1" uses colora, "10" uses colorm.
        assertGrid(open(NumberListActivity.class), "LEARN 123", "1 2 3 4 5 6 7 8 9 10".split(" "), new int[] {
                R.string.colora, R.string.colorf, R.string.colorc, R.string.colorb, R.string.colort,
                R.string.colorr, R.string.colorw, R.string.colorz, R.string.colory, R.string.colorm});
    }

    @Test
    public void tappedTileOpensPractiseScreenWithItsLabel() {
        for (Activity grid : new Activity[] {open(ABCListActivity.class), open(NumberListActivity.class)}) {
            // Position 2 is "C" in the letter grid; 9 is "10", the number grid's last tile.
            int position = grid instanceof ABCListActivity ? 2 : 9;
            ((View) tile(grid, position).getParent()).performClick();
            // The shadow only records the intent, so the next line builds the practise screen from
            // it by hand to let the "data" extra reach it.
            Intent started = shadowOf(grid).getNextStartedActivity();
            assertEquals(NewPractiseActivity.class.getName(), started.getComponent().getClassName());
            Activity practise = Robolectric.buildActivity(NewPractiseActivity.class, started).setup().get();
            assertEquals(position == 2 ? "C" : "10",
                    ((TextView) practise.findViewById(R.id.practise_text)).getText().toString());
        }
    }

    @Test
    public void backArrowClosesTheGrid() {
        for (Activity grid : new Activity[] {open(ABCListActivity.class), open(NumberListActivity.class)}) {
            grid.findViewById(R.id.back).performClick();
            // isFinishing is true once finish has been called, even before the activity is
            // destroyed.
            assertTrue(grid.isFinishing());
        }
    }

    @Test
    public void bannerFollowsTheScreensLifecycle() {
        for (Class<? extends Activity> type : new Class[] {ABCListActivity.class, NumberListActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            FrameLayout banner = controller.get().findViewById(R.id.adView1);
            // The prefix holds the app id the activity passed to MobileAds.initialize, which the
            // stub's strip shows.
            String loaded = "Ad " + controller.get().getString(R.string.appId) + " ";
            // Right after setup the strip already reads resumed, so the activity has loaded the ad
            // and then forwarded its own resume.
            assertEquals(loaded + "resumed", ((TextView) banner.getChildAt(0)).getText().toString());
            controller.pause();
            assertEquals(loaded + "paused", ((TextView) banner.getChildAt(0)).getText().toString());
            controller.resume();
            assertEquals(loaded + "resumed", ((TextView) banner.getChildAt(0)).getText().toString());
            // Destroy is reached through pause and stop, as the lifecycle requires; only the last
            // state stays on the strip.
            controller.pause().stop().destroy();
            assertEquals(loaded + "destroyed", ((TextView) banner.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void everyTileHasTheItemOffsetOnEachSide() {
        Activity activity = open(ABCListActivity.class);
        // Both the resource and the insets below are in pixels.
        int offset = activity.getResources().getDimensionPixelSize(R.dimen.item_offset);
        RecyclerView.LayoutManager layout = grid(activity).getLayoutManager();
        // Child 5 sits in the second row and column of the 4-wide grid, so it has neighbours on
        // every side.
        View tile = grid(activity).getChildAt(5);
        // A single decoration means each inset is this offset alone, not a sum over several
        // decorations.
        assertEquals(1, grid(activity).getItemDecorationCount());
        assertEquals(offset, layout.getLeftDecorationWidth(tile));
        assertEquals(offset, layout.getTopDecorationHeight(tile));
        assertEquals(offset, layout.getRightDecorationWidth(tile));
        assertEquals(offset, layout.getBottomDecorationHeight(tile));
    }

    /** Records the adapter's notices as "inserted N", "removed N" and "changed". */
    private static List<String> notices(RecyclerView.Adapter<?> adapter) {
        final List<String> notices = new ArrayList<>();
        // Only the start position is kept; counts and other callbacks, such as range changes and
        // moves, go unrecorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notices.add("changed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notices.add("inserted " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notices.add("removed " + start);
            }
        });
        return notices;
    }

    @Test
    public void numberAdapterAddsRemovesAndClears() {
        NumberListActivity activity = open(NumberListActivity.class);
        NumberListActivity.ProductsAdapter adapter = (NumberListActivity.ProductsAdapter) grid(activity).getAdapter();
        List<String> notices = notices(adapter);
        ProductItem eleven = new ProductItem("11", "#000000");
        // The 10 numbers fill 0 to 9, so the two adds land at 10 and 11.
        adapter.add(eleven);
        adapter.add(eleven);
        // Only the first match, at 10, is removed, leaving the second add there.
        adapter.remove(eleven);
        assertSame(eleven, adapter.getItem(10));
        // ProductItem has no equals of its own, so this fresh item matches nothing: no notice,
        // still 11 items.
        adapter.remove(new ProductItem("1", activity.getString(R.string.colora)));
        assertEquals(11, adapter.getItemCount());
        // Clearing removes items from the front one at a time, giving one "removed 0" for each of
        // the 11.
        adapter.clear();
        assertTrue(adapter.isEmpty());
        assertEquals("[inserted 10, inserted 11, removed 10, removed 0, removed 0, removed 0, removed 0, removed 0,"
                + " removed 0, removed 0, removed 0, removed 0, removed 0, removed 0]", notices.toString());
    }

    @Test
    public void letterAdapterClearsWithOneRefresh() {
        ABCListActivity activity = open(ABCListActivity.class);
        ABCListActivity.ProductsAdapter adapter = (ABCListActivity.ProductsAdapter) grid(activity).getAdapter();
        List<String> notices = notices(adapter);
        // Adding to the 26 letters notifies an insert at 26.
        adapter.add(new ProductItem("A", activity.getString(R.string.colora)));
        assertEquals(27, adapter.getItemCount());
        // Unlike the number adapter's clear, this empties the list with one whole-data change
        // notice.
        adapter.clearDataSource();
        assertTrue(adapter.isEmpty());
        assertEquals("[inserted 26, changed]", notices.toString());
        // A null list gives a count of 0 instead of failing.
        assertEquals(0, activity.new ProductsAdapter(activity, null).getItemCount());
    }
}
