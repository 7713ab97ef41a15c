/*
 * Mutable holder that SecondMenuItemListBaseAdapter reads for one row; name starts null and
 * imageNumber 0 until set, and 0 maps to no image.
 */
package forts.in.india;

/**
 * One row of the fort list: the fort's name and the number, 1 to 30, of its image.
 */
public class SecondMenuItemDetails {
    private String name;
    private int imageNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }
}
