/*
 * Base RecyclerView adapter that inflates one layout for every row and builds each row's holder by
 * reflection. onCreateViewHolder walks up the subclass's generic superclasses to the first type
 * argument that is a BaseViewHolder subtype. It then calls that type's (View) constructor, or its
 * (adapter, View) constructor when it is a non-static inner class. If no such type is found, or
 * reflection fails, a plain BaseViewHolder is used instead. Subclasses fill items and override
 * onBindViewHolder.
 */
package app.miterex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> items = new ArrayList<>();
    public int layoutId = 0;
    public Context context;
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(int layoutId) {
        super();
        if (layoutId != 0)
            this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and inflater are replaced on every call, so a context set in a subclass
        // constructor is overwritten by the parent's context.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(layoutId, parent, false);
        BaseViewHolder holder = null;
        try {
            // Find the ViewHolder class among the generic type arguments of the class hierarchy
            Class<?> clazz = null;
            Class<?> currentClazz = getClass();
            do {
                // getGenericSuperclass keeps the type arguments. For FaceVerifyAdapter it yields
                // BaseRecyclerAdapter<FaceVerifyDialogBean, BaseViewHolder>, and the scan picks
                // the first argument that is assignable to BaseViewHolder.
                Type superType = currentClazz.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) superType).getActualTypeArguments();
                    for (Type type : types) {
                        if (type instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) type)) {
                            clazz = (Class<?>) type;
                            // This break only leaves the for loop. The do-while then stops because
                            // clazz is set.
                            break;
                        } else if (type instanceof ParameterizedType) {
                            // A parameterized holder such as Holder<X> is matched through its raw
                            // class.
                            Type rawType = ((ParameterizedType) type).getRawType();
                            if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                                clazz = (Class<?>) rawType;
                                break;
                            }
                        }
                    }
                }
                // Moving up lets an intermediate generic layer supply the holder type. The loop
                // ends at Object, whose superclass is null.
                currentClazz = currentClazz.getSuperclass();
            } while (clazz == null && currentClazz != null);
            if (clazz == null) {
                holder = new BaseViewHolder(itemView);
            } else {
                // A non-static member class takes a hidden first constructor argument for its
                // outer instance. The lookup passes getClass(), so it matches only a holder
                // declared inside that exact runtime class. Otherwise NoSuchMethodException leads
                // to the fallback below.
                if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                    Constructor constructor = clazz.getDeclaredConstructor(getClass(), View.class);
                    // setAccessible lets private holder constructors be used.
                    constructor.setAccessible(true);
                    holder = (K) constructor.newInstance(this, itemView);
                } else {
                    Constructor constructor = clazz.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    holder = (K) constructor.newInstance(itemView);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Every caught reflection failure leaves holder null, so the row still gets a plain
        // BaseViewHolder.
        if (holder == null)
            holder = new BaseViewHolder(itemView);
        return holder;
    }

    /**
     * Empty here, because subclasses bind each row's data themselves.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, matching the single layoutId.
        return 0;
    }
}
