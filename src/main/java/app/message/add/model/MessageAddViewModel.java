/*
 * Holds the Firestore collection that messages are sent to, plus two LiveData channels: one for
 * one-off send events and one for send progress. Each read-only LiveData field is the same object
 * as its mutable twin, typed as LiveData so observers cannot post to it.
 */
package app.message.add.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

@SuppressWarnings("ClassName")
public final class MessageAddViewModel extends ViewModel {

    /**
     * Points to the top-level "messages" collection of the default Firestore instance, fetched
     * once per view model.
     */
    public final CollectionReference collection;

    public final MutableLiveData<MessageAddEvent> mutableEvents;

    public final LiveData<MessageAddEvent> events;

    public final MutableLiveData<MessageAddState> mutableStates;

    public final LiveData<MessageAddState> states;

    public MessageAddViewModel() {
        super();
        {
            CollectionReference messageCollection = FirebaseFirestore.getInstance().collection("messages");

            this.collection = messageCollection;
            // Both channels start without a value, so observers receive nothing until the first
            // post.
            this.mutableEvents = new MutableLiveData<>();
            this.events = this.mutableEvents;
            this.mutableStates = new MutableLiveData<>();
            this.states = this.mutableStates;
        }
    }
}
