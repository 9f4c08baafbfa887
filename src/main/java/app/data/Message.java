/*
 * Immutable Parcelable message: title and body maps, a NotificationData, a language list, image,
 * topic and an enabled flag. writeToParcel and MessageCreator.createFromParcel share one field
 * order, so the two must change together. NotificationData is nested by calling its own
 * writeToParcel and CREATOR. copy builds a new instance from an old one plus replacement values
 * chosen by a bitmask, and every path into the constructor rejects null fields. equals, hashCode
 * and toString cover all seven fields.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Message implements Parcelable {
	/**
	 * Parcelable requires this public static field by name; it rebuilds instances through
	 * MessageCreator.
	 */
	public static final Parcelable.Creator CREATOR = new MessageCreator();
	/**
	 * The constructor checks only that the map itself is non-null, not its keys or values.
	 */
	public final Map<String, String> title;
	public final Map<String, String> body;
	public final NotificationData data;
	public final List<String> languages;
	public final String image;
	public final String topic;
	public final boolean notificationEnabled;

	public Message(Map<String, String> title,
	               Map<String, String> body,
	               NotificationData data,
	               List<String> languages,
	               String image,
	               String topic,
	               boolean notificationEnabled) {
		if (title == null) {
			Intrinsics.checkNotNullParameter(title, "title");
			throw null;
		}
		if (body == null) {
			Intrinsics.checkNotNullParameter(body, "body");
			throw null;
		}
		if (data == null) {
			Intrinsics.checkNotNullParameter(data, "data");
			throw null;
		}
		if (languages == null) {
			Intrinsics.checkNotNullParameter(languages, "languages");
			throw null;
		}
		if (image == null) {
			Intrinsics.checkNotNullParameter(image, "image");
			throw null;
		}
		if (topic == null) {
			Intrinsics.checkNotNullParameter(topic, "topic");
			throw null;
		}
		this.title = title;
		this.body = body;
		this.data = data;
		this.languages = languages;
		this.image = image;
		this.topic = topic;
		this.notificationEnabled = notificationEnabled;
	}

	/**
	 * Each set mask bit keeps that field from message, and a clear bit takes the argument: 1
	 * title, 2 body, 4 data, 8 languages, 16 image, 32 topic, 64 flag. Example: mask 3 keeps title
	 * and body and takes the other five from the arguments, while mask 127 yields a copy equal to
	 * message. The chosen values then pass the same null checks as the constructor.
	 */
	public static Message copy(Message message, Map title, Map body, NotificationData data, List languages,
							   String image, String topic, boolean notificationEnabled, int mask) {
		Map newTitle;
		if ((mask & 1) != 0) {
			newTitle = message.title;
		} else {
			newTitle = title;
		}
		Map newBody;
		if ((mask & 2) != 0) {
			newBody = message.body;
		} else {
			newBody = body;
		}
		NotificationData newData;
		if ((mask & 4) != 0) {
			newData = message.data;
		} else {
			newData = data;
		}
		List<String> newLanguages;
		if ((mask & 8) != 0) {
			newLanguages = message.languages;
		} else {
			newLanguages = languages;
		}
		String newImage;
		if ((mask & 16) != 0) {
			newImage = message.image;
		} else {
			newImage = image;
		}
		String newTopic;
		if ((mask & 32) != 0) {
			newTopic = message.topic;
		} else {
			newTopic = topic;
		}
		boolean newNotificationEnabled = (mask & 64) != 0 ? message.notificationEnabled : notificationEnabled;
		if (message == null) {
			throw null;
		}
		if (newTitle == null) {
			Intrinsics.checkNotNullParameter(newTitle, "title");
			throw null;
		}
		if (newBody == null) {
			Intrinsics.checkNotNullParameter(newBody, "body");
			throw null;
		}
		if (newData == null) {
			Intrinsics.checkNotNullParameter(newData, "data");
			throw null;
		}
		if (newLanguages == null) {
			Intrinsics.checkNotNullParameter(newLanguages, "languages");
			throw null;
		}
		if (newImage == null) {
			Intrinsics.checkNotNullParameter(newImage, "image");
			throw null;
		}
		if (newTopic == null) {
			Intrinsics.checkNotNullParameter(newTopic, "topic");
			throw null;
		}
		return new Message(newTitle, newBody, newData, newLanguages, newImage, newTopic, newNotificationEnabled);
	}

	public static final class MessageCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			if (in == null) {
				Intrinsics.checkNotNullParameter(in, "in");
				throw null;
			}

			// Each map arrives as a count followed by that many key and value string pairs, the
			// layout writeToParcel produces. LinkedHashMap keeps the parcel's order, and a count
			// of 0 gives an empty map.
			int titleSize = in.readInt();
			Map<String, String> title = new LinkedHashMap<>(titleSize);
			for (int i = titleSize; i != 0; i--)
				title.put(in.readString(), in.readString());

			int bodySize = in.readInt();
			Map<String, String> body = new LinkedHashMap<>(bodySize);
			for (int i = bodySize; i != 0; i--)
				body.put(in.readString(), in.readString());

			// NotificationData reads its own fields from the current parcel position, so it must
			// stay between the body map and the language list.
			NotificationData data = (NotificationData) NotificationData.CREATOR.createFromParcel(in);
			// If the list was written as null this returns null, and the constructor below then
			// throws.
			List<String> languages = in.createStringArrayList();
			String image = in.readString();
			String topic = in.readString();
			// The flag travels as an int, 1 for true and 0 for false; any nonzero value reads as
			// true.
			boolean notificationEnabled = in.readInt() != 0;

			return new Message(title, body, data, languages, image, topic, notificationEnabled);
		}

		@Override
		public final Object[] newArray(int size) {
			return new Message[size];
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (parcel == null) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			throw null;
		}

		// Each map is written as its size, then every entry's key and value in iteration order,
		// matching the count-then-pairs read in MessageCreator.
		parcel.writeInt(title.size());
		for (Map.Entry<String, String> entry : title.entrySet()) {
			parcel.writeString(entry.getKey());
			parcel.writeString(entry.getValue());
		}

		parcel.writeInt(body.size());
		for (Map.Entry<String, String> entry : body.entrySet()) {
			parcel.writeString(entry.getKey());
			parcel.writeString(entry.getValue());
		}

		// The incoming flags are not forwarded; data is always written with 0.
		data.writeToParcel(parcel, 0);
		parcel.writeStringList(languages);
		parcel.writeString(image);
		parcel.writeString(topic);
		parcel.writeInt(notificationEnabled ? 1 : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Message) {
				Message message = (Message) other;
				// Intrinsics.areEqual compares null-safely with equals, so maps or lists with
				// equal contents match.
				if (Intrinsics.areEqual(title, message.title) &&
						Intrinsics.areEqual(body, message.body) &&
						Intrinsics.areEqual(data, message.data) &&
						Intrinsics.areEqual(languages, message.languages) &&
						Intrinsics.areEqual(image, message.image) &&
						Intrinsics.areEqual(topic, message.topic) &&
						notificationEnabled == message.notificationEnabled) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the seven field hashes with multiplier 31 in the same order as equals, so equal
		// messages hash alike; the flag adds 1 or 0.
		int hash = (title != null ? title.hashCode() : 0);
		hash = 31 * hash +
				(body != null ? body.hashCode() : 0);
		hash = 31 * hash +
				(data != null ? data.hashCode() : 0);
		hash = 31 * hash +
				(languages != null ? languages.hashCode() : 0);
		hash = 31 * hash +
				(image != null ? image.hashCode() : 0);
		hash = 31 * hash +
				(topic != null ? topic.hashCode() : 0);
		return 31 * hash +
				(notificationEnabled ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder result = StringUtils.newBuilder("Message(title=");
		result.append(title);
		result.append(", body=");
		result.append(body);
		result.append(", data=");
		result.append(data);
		result.append(", languages=");
		result.append(languages);
		result.append(", image=");
		result.append(image);
		result.append(", topic=");
		result.append(topic);
		// The label says isNotificationEnabled while the field is notificationEnabled.
		result.append(", isNotificationEnabled=");
		result.append(notificationEnabled);
		result.append(")");
		return result.toString();
	}
}
