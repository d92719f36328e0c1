// Stand-in for the ActiveAndroid ORM: new Select().from(Model class) starts a query of that table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

	public From from(Class<? extends Model> table) {
		return new From(table, false);
	}
}
