// Stand-in for the WeChat share SDK (not rebuilt): the shared message, its web page, title,
// description and thumbnail.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	public final WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
