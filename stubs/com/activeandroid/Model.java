// Stand-in for the ActiveAndroid ORM: the base of every stored model; each row has an automatic Id,
// and save() inserts the row the first time and updates it after that (see ActiveAndroid).
package com.activeandroid;

public abstract class Model {

	/** The row's Id, null until the first save. */
	Long id;

	public final void save() {
		ActiveAndroid.save(this);
	}
}
