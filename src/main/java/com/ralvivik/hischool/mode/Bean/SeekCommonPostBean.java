/*
 * A post of any type other than car-pool, filled in through setters. Its AddressEntity is also the
 * base of the car-pool bean's start and destination.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * A post of any type but 4 being filled in; toString() is the seek_info JSON sent to seek/start.
 * Unset fields are left out of the JSON.
 */
public class SeekCommonPostBean extends BaseBean {

	private String title;
	private String start_time;
	private AddressEntity address;
	private String describe;

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public String getStart_time() { return start_time; }

	public void setStart_time(String start_time) { this.start_time = start_time; }

	public AddressEntity getAddress() { return address; }

	public void setAddress(AddressEntity address) { this.address = address; }

	public void setDescribe(String describe) { this.describe = describe; }

	/**
	 * The name can be read back, but the coordinates can only be set; the SeekCarPostBean
	 * subclasses add no fields.
	 */
	public static class AddressEntity {
		private String name;
		/**
		 * Coordinates are strings, so whatever text the form sets goes out unparsed.
		 */
		private String latitude;
		private String longitude;

		public String getName() { return name; }

		public void setName(String name) { this.name = name; }

		public void setLatitude(String latitude) { this.latitude = latitude; }

		public void setLongitude(String longitude) { this.longitude = longitude; }
	}
}
