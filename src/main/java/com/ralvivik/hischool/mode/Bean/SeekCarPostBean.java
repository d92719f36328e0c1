/*
 * Holds a car-pool post while the form fills it in through setters. The source and destination
 * reuse the name, latitude and longitude of SeekCommonPostBean.AddressEntity through two empty
 * subclasses.
 */
package com.ralvivik.hischool.mode.Bean;

/**
 * A car-pool post being filled in; toString() is the seek_info JSON sent to seek/start. Unset
 * fields are left out of the JSON.
 */
public class SeekCarPostBean extends BaseBean {

	private String title;
	private String start_time;
	private SourceEntity source;
	/**
	 * Two separate subclasses keep the start and the end as distinct types while they share one
	 * shape.
	 */
	private DestinationEntity destination;
	/**
	 * Kept as text, like the traffic field of SeekDetailCarBean.
	 */
	private String traffic;
	private String describe;

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public String getStart_time() { return start_time; }

	public void setStart_time(String start_time) { this.start_time = start_time; }

	public SourceEntity getSource() { return source; }

	public void setSource(SourceEntity source) { this.source = source; }

	public DestinationEntity getDestination() { return destination; }

	public void setDestination(DestinationEntity destination) { this.destination = destination; }

	public String getTraffic() { return traffic; }

	public void setTraffic(String traffic) { this.traffic = traffic; }

	/**
	 * describe can be set but has no getter in this class.
	 */
	public void setDescribe(String describe) { this.describe = describe; }

	/** The start: a name and, where known, the device's coordinates. */
	public static class SourceEntity extends SeekCommonPostBean.AddressEntity {
	}

	/** The destination, in the same shape as the start. */
	public static class DestinationEntity extends SeekCommonPostBean.AddressEntity {
	}
}
