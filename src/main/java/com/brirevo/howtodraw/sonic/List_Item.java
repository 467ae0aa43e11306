/*
 * Holds one image name string, set by the constructor or setter and read back by getimg.
 */
package com.brirevo.howtodraw.sonic;

public class List_Item {

	String img;

	// Constructor
	public List_Item(String image){
		this.img = image;
	}
	
	public List_Item(){
		 
	}
	
	// getter
	public String getimg()
	{
		return this.img;
	}
	
	// setter
	public void setimg(String n)
	{
		this.img = n;
	}
}
