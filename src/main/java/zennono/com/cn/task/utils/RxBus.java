/*
 * Publish and subscribe by tag. Each register call creates a new PublishSubject under its tag and
 * returns it as the event stream, and post pushes an event into a snapshot of that tag's subjects.
 * unregister completes one subject and drops it. The instance lock guards the map, but onNext runs
 * outside the lock.
 */
package zennono.com.cn.task.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 tag 收发事件：register 取得某个 tag 的事件流（事件类型为 type），post 发给该 tag 的所有订阅者（在发送的线程上）
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    private final Map<Object, List<Subject<Object>>> subjects = new HashMap<>();

    public static RxBus get() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag, Class<T> type) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // toSerialized lets several threads post into the same subject without their onNext calls
        // overlapping.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        // The type argument only sets the generic type; events of any class posted to the same tag
        // still reach this stream.
        return (Observable<T>) subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            // Comparing by identity works because register returns the subject object itself.
            if (list.get(i) == observable) {
                list.remove(i).onComplete();
            }
        }
        if (list.isEmpty()) {
            // Removing the empty list keeps the map from holding on to tags that no longer have
            // subscribers.
            subjects.remove(tag);
        }
    }

    public void post(Object tag, Object event) {
        List<Subject<Object>> list;
        synchronized (this) {
            // Delivery works on a copy taken under the lock, so an unregister during delivery
            // cannot change the list being iterated; a subject that is completed meanwhile ignores
            // the onNext.
            list = subjects.get(tag) == null ? null : new ArrayList<>(subjects.get(tag));
        }
        if (list == null) {
            return;
        }
        for (Subject<Object> subject : list) {
            subject.onNext(event);
        }
    }
}
