/*
 * Keeps a static in-memory list of fifteen CatItem entries, each built from an id number and three
 * strings, and looks them up by id. LoadModel must run before GetbyId, because Items stays null
 * until then and the loop would throw.
 */
package com.brirevo.howtodraw.sonic;

import java.util.ArrayList;

public class Model {
    public static ArrayList<CatItem> Items;

    /**
     * Each call replaces Items with a new list, so anything added to the old list is dropped; ids
     * run from 1 to 15 in list order.
     */
    public static void LoadModel() {
        
    	Items = new ArrayList<>();
    	Items.add(new CatItem(1, "Super Sonic.png", "Super Sonic", "CAT1"));
        Items.add(new CatItem(2,"Gangster Shadow.png","Gangster Shadow","CAT2"));
        Items.add(new CatItem(3,"Eggman.png","Eggman","CAT3"));
        Items.add(new CatItem(4,"Amy Rose Easy.png","Amy Rose Easy","CAT4"));
        Items.add(new CatItem(5,"Tails Easy.png","Tails Easy","CAT5"));
        Items.add(new CatItem(6,"Blaze the Cat Easy.png","Blaze the Cat Easy","CAT6"));
        Items.add(new CatItem(7,"Sonic Boom.png","Sonic Boom","CAT7"));
        Items.add(new CatItem(8,"Sonic the Werehog.png","Sonic the Werehog","CAT8"));
        Items.add(new CatItem(9,"Fire Sonic.png","Fire Sonic","CAT9"));
        Items.add(new CatItem(10,"Sally Acorn.png","Sally Acorn","CAT10"));
        Items.add(new CatItem(11,"Silver the Hedgehog.png","Silver the Hedgehog","CAT11"));
        Items.add(new CatItem(12,"Shadow the Hedgehog.png","Shadow the Hedgehog","CAT12"));
        Items.add(new CatItem(13,"Espio the Chameleon.png","Espio the Chameleon","CAT13"));
        Items.add(new CatItem(14,"Cream the Rabbit.png","Cream the Rabbit","CAT14"));
        Items.add(new CatItem(15,"Jet the Hawk.png","Jet the Hawk","CAT15"));
  
    }

    /**
     * Scans the list in order and returns the first entry whose Id matches; an unknown id such as
     * 0 or 16 returns null.
     */
    public static CatItem GetbyId(int CatId) {
        for (CatItem cat : Items) {
            if (cat.Id == CatId) return cat;
        }
        return null;
    }
}
