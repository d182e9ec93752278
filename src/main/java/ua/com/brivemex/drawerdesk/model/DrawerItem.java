package ua.com.brivemex.drawerdesk.model;

/**
 * One catalog item: an image (null for a text item), a text and a sound (0 for none).
 */
public class DrawerItem {
    /**
     * An Integer, so a text item can carry null instead of an image.
     */
    private final Integer image;
    private final String text;
    private final int sound;

    public DrawerItem(Integer image, String text, int sound) {
        this.image = image;
        this.text = text;
        this.sound = sound;
    }

    public Integer getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    /**
     * 0 means no sound, as in the catalog's SOUNDS tables.
     */
    public boolean hasSound() {
        return sound != 0;
    }

    public int getSound() {
        return sound;
    }
}
