// Stand-in for the SMS code service's SDK (SMSSDK): the base of a handler of its results.
package cn.smssdk;

public class EventHandler {

	public void afterEvent(int event, int result, Object data) {
	}
}
