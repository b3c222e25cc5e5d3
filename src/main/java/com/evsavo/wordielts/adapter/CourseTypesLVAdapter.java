package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.LessonCategory;

import java.util.List;

public class CourseTypesLVAdapter extends BaseAdapter{
    private Context mcontext;
    List<LessonCategory.CategoryBean>  category;
    private LayoutInflater minflater;
    /**
     * Stays 0 until setSelectedPosition is called; the constructor does not set it.
     */
    private int selectedPosition;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{4606, 4607, 4608, 4609, 4610, 4611});
    }


    //适配器构造函数
    public CourseTypesLVAdapter(List<LessonCategory.CategoryBean> category,Context context){
        // Kept by reference, so later changes to the category list show up here.
        this.category=category;
        this.mcontext=context;

    }


    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);


    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    //声明自定义view类型
    public class ViewHolder{
        TextView mtextitemCourseType;

        static {
            fixHelper.fixfunc(new int[]{5137, 1});
        }

        public ViewHolder(View view){
        }


    }

    public native void setSelectedPosition(int position);


}
