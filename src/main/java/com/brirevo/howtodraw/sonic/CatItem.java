/*
 * Four public, mutable fields set as given; Main_Activity shows Title in its list and passes
 * Folder on to ViewPager_Activity.
 */
package com.brirevo.howtodraw.sonic;

public class CatItem {
    public int Id;
    public String Image;
    public String Title;
    /**
     * Subfolder of the assets that holds the drawing's step pictures.
     */
    public String Folder;

    public CatItem(int Id, String Image, String Title, String Folder) {
        this.Id = Id;
        this.Image = Image;
        this.Title = Title;
        this.Folder = Folder;
    }
}
