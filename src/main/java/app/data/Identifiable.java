/*
 * Abstract Parcelable base holding one identifier string; the constructor throws on null, and News
 * passes its uid here.
 */
package app.data;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Identifiable implements Parcelable {
	public final String identifier;

	public Identifiable(String identifier) {
		if (identifier == null) {
			Intrinsics.checkNotNullParameter(identifier, "identifier");
			throw null;
		}

		this.identifier = identifier;
	}
}
