/*
 * Gson object constructor whose construct always throws JsonIOException carrying text; kind
 * decides how text is checked and printed.
 */
package app.tasks;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.JsonIOException;
import kotlin.jvm.internal.Intrinsics;

public final class Token implements ObjectConstructor {
	/**
	 * text stays null, and the second argument is unused.
	 */
	public Token(int kind, int ignored) {
		this.kind = kind;
	}

	public Token(String str, int kind) {
		this.kind = kind;
		switch (kind) {
			case 7:
				Intrinsics.checkNotNullParameter(str, "name");
				text = str;
				return;
			default:
				// getClass throws NullPointerException on a null str, so this constructor rejects
				// null for every kind; kind 7 fails with a named-parameter message instead.
				str.getClass();
				this.text = str;
				return;
		}
	}

	/**
	 * Stores str with no null check.
	 */
	public Token(String str, int kind, int ignored) {
		this.kind = kind;
		this.text = str;
	}

	public final int kind;
	public String text;

	public final String getText() {
		switch (kind) {
			case 0:
				return this.text;
			default:
				return this.text;
		}
	}

	@Override
	public final String toString() {
		int i = kind;
		if (i == 7) {
			return this.text;
		}
		if (i == 8) {
			StringBuilder sb = new StringBuilder("<");
			return sb.append(this.text).append('>').toString();
		}
		return super.toString();
	}

	@Override
	public final Object construct() {
		throw new JsonIOException(this.text);
	}
}
