package androidx.recyclerview;

public final class R {
    private R() { }
    
    public static final class attr {
        public static int fastScrollEnabled = 2130969154;
        public static int fastScrollHorizontalThumbDrawable = 2130969155;
        public static int fastScrollHorizontalTrackDrawable = 2130969156;
        public static int fastScrollVerticalThumbDrawable = 2130969157;
        public static int fastScrollVerticalTrackDrawable = 2130969158;
        public static int layoutManager = 2130969397;
        public static int recyclerViewStyle = 2130970188;
        public static int reverseLayout = 2130970194;
        public static int spanCount = 2130970330;
        public static int stackFromEnd = 2130970407;
        
        private attr() { }
    }
    
    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165341;
        public static int fastscroll_margin = 2131165342;
        public static int fastscroll_minimum_range = 2131165343;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165356;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165357;
        public static int item_touch_helper_swipe_escape_velocity = 2131165358;
        
        private dimen() { }
    }
    
    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131297057;
        
        private id() { }
    }
    
    public static final class styleable {
        public static int[] RecyclerView;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        
        static {
            RecyclerView = new int[] {
                16842948,    // android_orientation
                16842987,    // android_clipToPadding
                16842993,    // android_descendantFocusability
                2130969154,  // fastScrollEnabled
                2130969155,  // fastScrollHorizontalThumbDrawable
                2130969156,  // fastScrollHorizontalTrackDrawable
                2130969157,  // fastScrollVerticalThumbDrawable
                2130969158,  // fastScrollVerticalTrackDrawable
                2130969397,  // layoutManager
                2130970194,  // reverseLayout
                2130970330,  // spanCount
                2130970407   // stackFromEnd
            };
        }
        
        private styleable() { }
    }
}
