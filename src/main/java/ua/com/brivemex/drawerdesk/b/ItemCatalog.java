/*
 * Serves the fixed resource tables for one mode, chosen at construction: brush icons and colours,
 * category thumbnails, and the items of a category built from parallel image, sound and letter
 * tables. Every table is indexed by mode first, then category, then item position. The letters
 * mode has no image table, so its items carry text instead of an image.
 */
package ua.com.brivemex.drawerdesk.b;

import java.util.ArrayList;

import ua.com.brivemex.drawerdesk.model.DrawerItem;
import ua.com.brivemex.littlewriter.R;

/**
 * Content of each mode: 0 blank, 1 shapes, 2 letters, 3 animals, 4 transport.
 */
public class ItemCatalog {

    /**
     * Parallel to BRUSH_COLORS: icon i paints with colour i, red first and purple last.
     */
    private static final int[] BRUSH_ICONS = {R.drawable.brush_red, R.drawable.brush_orange,
            R.drawable.brush_yellow, R.drawable.brush_green, R.drawable.brush_blue, R.drawable.brush_purple};
    private static final int[] BRUSH_COLORS = {R.color.brush_red, R.color.brush_orange,
            R.color.brush_yellow, R.color.brush_green, R.color.brush_blue, R.color.brush_purple};

    // Category thumbnails of each mode; blank has no categories.
    private static final int[][] TOP_IMAGES = {null,
            {R.drawable.cat_round, R.drawable.cat_angular},
            {R.drawable.cat_vowels, R.drawable.cat_consonants},
            {R.drawable.cat_farm, R.drawable.cat_wild},
            {R.drawable.cat_road, R.drawable.cat_sky}};

    // Item images by mode and category: blank's backgrounds, none for letters.
    private static final int[][][] IMAGES = {
            {{R.drawable.bg_white, R.drawable.bg_cream, R.drawable.bg_sky}},
            {{R.drawable.circle, R.drawable.oval, R.drawable.ring},
                    {R.drawable.square, R.drawable.triangle, R.drawable.star}},
            null,
            {{R.drawable.cow, R.drawable.pig, R.drawable.horse},
                    {R.drawable.lion, R.drawable.bear, R.drawable.monkey}},
            {{R.drawable.car, R.drawable.bus, R.drawable.truck},
                    {R.drawable.plane, R.drawable.helicopter, R.drawable.balloon}}};

    // Item sounds by mode and category; 0 is no sound.
    private static final int[][][] SOUNDS = {
            {{0, 0, 0}},
            {{R.raw.circle, R.raw.oval, R.raw.ring}, {R.raw.square, R.raw.triangle, R.raw.star}},
            {{R.raw.letter_a, R.raw.letter_e, R.raw.letter_o}, {R.raw.letter_b, R.raw.letter_c, R.raw.letter_d}},
            {{R.raw.cow, R.raw.pig, R.raw.horse}, {R.raw.lion, R.raw.bear, R.raw.monkey}},
            {{R.raw.car, R.raw.bus, R.raw.truck}, {R.raw.plane, R.raw.helicopter, R.raw.balloon}}};

    /**
     * Rows follow the letters mode's two sound rows, so LETTERS[c][i] is spoken by
     * SOUNDS[2][c][i].
     */
    private static final String[][] LETTERS = {{"A", "E", "O"}, {"B", "C", "D"}};

    /**
     * Indexes every table, so a mode outside 0-4 throws ArrayIndexOutOfBoundsException on the
     * first lookup.
     */
    private final int mode;

    public ItemCatalog(int mode) {
        this.mode = mode;
    }

    /** The five menu icons, in mode order. */
    public static int[] getIconIds() {
        // A new array on each call, in the same order as the mode numbers.
        return new int[]{R.drawable.button_blank, R.drawable.button_shapes, R.drawable.button_letters,
                R.drawable.button_animals, R.drawable.button_transport};
    }

    public int[] getBrushIcons() {
        return BRUSH_ICONS;
    }

    public int[] getBrushColors() {
        return BRUSH_COLORS;
    }

    public ArrayList<Integer> getTopImages() {
        // Blank mode has no categories, so callers get null here rather than an empty list.
        if (TOP_IMAGES[mode] == null) {
            return null;
        }
        ArrayList<Integer> images = new ArrayList<>();
        for (int image : TOP_IMAGES[mode]) {
            images.add(image);
        }
        return images;
    }

    /**
     * Items come in the order of the category's sounds. Example: mode 3, category 1 gives lion,
     * bear and monkey, each with its own sound. Blank mode has only category 0.
     */
    public ArrayList<DrawerItem> getItems(int category) {
        ArrayList<DrawerItem> items = new ArrayList<>();
        // The length of the sound row decides how many items are built, so the image and letter
        // rows must be at least as long.
        int[] sounds = SOUNDS[mode][category];
        for (int i = 0; i < sounds.length; i++) {
            // Only the letters mode has a null image table, so it alone takes this branch.
            if (IMAGES[mode] == null) {
                items.add(new DrawerItem(null, LETTERS[category][i], sounds[i]));
            } else {
                items.add(new DrawerItem(IMAGES[mode][category][i], null, sounds[i]));
            }
        }
        return items;
    }
}
