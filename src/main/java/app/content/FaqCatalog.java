/*
 * Builds a fixed, read-only-by-convention catalog of help questions and answers, grouped into
 * fourteen titled sections, each paired with an icon. All the work happens once, in the class's
 * static initializer: for each section a list of Content question/answer pairs is made, an icon is
 * read from SchemeDefaults, and the three are wrapped in a Question. The sections are then placed
 * into an array in a set display order and exposed through the public sections list. A second
 * public static, initialIndex, holds a mutable integer shared across the process.
 */
package app.content;

import app.actions3.SchemeDefaults;

import org.jetbrains.compose.resources.DrawableResource;

import app.lists.ListFactory;

import app.util.IntArrayUtils;

import java.util.List;

/**
 * Declared abstract with only static members, so nothing here creates instances and the class
 * serves purely as a holder for its static data.
 */
public abstract class FaqCatalog {
   /**
    * Raw List of Question sections, filled in by the static block below. The order of this list is
    * the order of the array slots assigned at the end of that block, not the order in which the
    * sections are built. Because the field is final and set only in the static initializer, every
    * reader sees the same list object once the class is loaded.
    */
   public static final List sections;
   /**
    * Starts at 1. Its initializer runs before the static block because it appears earlier in the
    * source. Since it is public, static and not final, any code can reassign it, and the new value
    * is seen by every later reader in the same process.
    */
   public static int initialIndex = 1;

   static {
      // Array length must equal the number of slot assignments below. Adding a section without
      // growing it throws ArrayIndexOutOfBoundsException during class initialization. Growing it
      // without filling the new slot leaves a null entry in sections.
      Question[] sectionArray = new Question[14];
      // Each Content takes a question first and an answer second. The text is stored exactly as
      // written, including any leading spaces, trailing spaces and embedded newlines, and nothing
      // in this class trims it. This section holds four entries.
      List shippingQuestions = IntArrayUtils.toList(new Content[]{new Content("جمع‌آوری بسته‌ها در چه زمانی انجام می‌شود؟", "بسته‌ها در بازه زمانی انتخاب‌شده توسط مشتری جمع‌آوری می‌شوند."), new Content("آیا امکان جمع‌آوری و تحویل بسته درون ساختمان وجود دارد؟", "خیر، پیک بارنو مجوز ورود به ساختمان را ندارد و فقط می‌تواند بسته را در پلاک فرستنده جمع‌آوری کرده و در پلاک مقصد به گیرنده تحویل دهد."), new Content("آیا امکان ارسال بسته با وزن بیشتر از 6 کیلوگرم در بارنوپلاس وجود دارد؟", "درحال حاضر امکان ارسال بسته با وزن بیشتر از 6 کیلوگرم در بارنوپلاس وجود ندارد."), new Content("آیا امکان ارسال بسته با ابعاد بزرگتر از 45*45*45 در بارنوپلاس وجود دارد؟", "خیر، درحال حاضر امکان ارسال بسته بزرگتر از ابعاد ذکر شده وجود ندارد.")});
      // The icon comes from calling getValue on a SchemeDefaults field and casting the result. If
      // that value is not a DrawableResource, the cast throws ClassCastException inside the static
      // initializer. That makes class loading fail with ExceptionInInitializerError, and later
      // uses of the class then fail with NoClassDefFoundError.
      DrawableResource shippingIcon = (DrawableResource)SchemeDefaults.d1.getValue();
      // A Question bundles a section title, its list of entries and its icon, in that argument
      // order. The same pattern repeats for every section that follows.
      Question shippingSection = new Question("ارسال بسته", shippingQuestions, shippingIcon);
      List supportQuestions = IntArrayUtils.toList(new Content[]{new Content("چطور می‌توانم با پشتیبانی بارنوپلاس تماس بگیرم؟", "برای ارتباط با پشتیبانی، می‌توانید با شماره ۰۲۱۵۵۵۰ تماس بگیرید."), new Content("چگونه می‌توانم رفتار نامناسب پیک بارنو را گزارش کنم؟", "چگونه می‌توانم رفتار نامناسب پیک بارنو را گزارش کنم؟"), new Content("بسته من در بازه زمانی مقرر جمع‌آوری نشده. چه‌کار باید بکنم؟  ", "بسته من در بازه زمانی مقرر جمع‌آوری نشده. چه‌کار باید بکنم؟  "), new Content("چطور شکایت خود را پیگیری کنم؟", "کد پیگیری شکایت خود را در بخش پیگیری شکایت پشتیبانی بارنوپلاس وارد کنید و از آخرین وضعیت آن مطلع شوید.")});
      DrawableResource supportIcon = (DrawableResource)SchemeDefaults.f1.getValue();
      Question supportSection = new Question("پشتیبانی و شکایت", supportQuestions, supportIcon);
      // The locker section has five entries. Several of its answers end in a trailing newline,
      // which is kept as part of the stored text.
      List lockerQuestions = IntArrayUtils.toList(new Content[]{new Content("لاکر هوشمند چیست؟", "یکی از خدمات بارنو بـرای تحـویـل بسته به گیرنده، لاکر هوشمند است. لاکر، صندوق پستی هوشمند و الکترونیکی است که در مکان‌های مشخص مستقر شده و کارکرد اصلی آن حفاظت، نگهداری و تحویل هر نوع بسته (شامل اسناد و مدارک، وسایل شخصی و ... در محدوده وزنی و ابعادی مشخص) است. \n"), new Content("چگونه بسته را در لاکر ارسال کنم؟", "می‌توانید در هنگام ارسال بسته، نزدیکترین لاکر هوشمند را به‌عنوان مقصد دوم بسته انتخاب کنید. هزینه ارسال در صورت انتخاب لاکر متفاوت خواهد بود."), new Content("چگونه بسته را در لاکر تحویل بگیرم؟", "گیرنده می‌تواند با استفاده از لینکی که پس از ثبت سفارش به شماره موبایل آن پیامک می‌شود، آدرس مقصد را به نزدیکترین لاکر هوشمند تغییر داده و بسته را در بازه زمانی دلخواه تحویل بگیرد.\n"), new Content("لاکر چگونه به من کمک میکند؟", "با استفاده از لاکر هوشمند می توانید بسته را در روز و ساعت انتخابی و در بازه زمانی 24 ساعته، حتی روزهای تعطیلی، از لاکر هوشمند تحویل بگیرید.\n"), new Content("شاغل هستم، بارنوپلاس چه راه‌حلی برای تحویل بسته من دارد؟", "درصورتی‌که شاغل هستید یا به هر دلیلی امکان تحویل بسته در آدرس گیرنده را ندارید، می‌توانید بسته خود را از طریق لاکر هوشمند دریافت کنید.")});
      DrawableResource lockerIcon = (DrawableResource)SchemeDefaults.W0.getValue();
      Question lockerSection = new Question("لاکر هوشمند", lockerQuestions, lockerIcon);
      // Sections with exactly one entry are built with ListFactory.singletonOf instead of an array
      // conversion. This applies to membership, cancellation, password and shipping abroad, each
      // holding a single Content.
      List membershipQuestions = ListFactory.singletonOf(new Content("چگونه می‌توانم در بارنوپلاس ثبت‌نام کنم؟", "برای ثبت‌نام از طریق سوپر‌اپلیکشن یا وب‌سایت بارنوپلاس٬ نام٬ نام‌خانوادگی٬ شماره تلفن همراه و رمز عبور خود را در صفحه ثبت نام وارد کنید."));
      DrawableResource membershipIcon = (DrawableResource)SchemeDefaults.b1.getValue();
      Question membershipSection = new Question("عضویت", membershipQuestions, membershipIcon);
      // The third answer in this section starts and ends with a newline plus indentation. Its
      // middle lines begin with a hyphen, so the bullet-like layout lives entirely inside the
      // string.
      List servicesQuestions = IntArrayUtils.toList(new Content[]{new Content("امکان انتخاب سرویس ارسال هوایی برای کدام شهرها وجود دارد؟", "ارسال به مقصد شهر کیش، به‌دلیل عدم وجود مسیرهای زمینی، تنها از طریق ارسال هوایی امکان‌پذیر است."), new Content("بارنوپلاس چه نوع سرویس‌هایی را ارائه می‌دهد؟", "امکان استفاده از سرویس‌های درون‌شهری و بین‌شهری در بارنوپلاس وجود دارد."), new Content("سرویس بین‌شهری چیست؟", "\n    انتقال سریع بسته‌ها از طریق مسیرهای زمینی و هوایی در سراسر ایران.  \n- ارسال زمینی: در این روش، بسته‌ها از طریق مسیرهای جاده‌ای ارسال می‌شوند.  \n- ارسال هوایی: در صورت امکان ارسال هوایی در مبدا و مقصد، بسته‌ها از طریق هواپیما ارسال می‌شوند.\n    ")});
      DrawableResource servicesIcon = (DrawableResource)SchemeDefaults.e1.getValue();
      Question servicesSection = new Question("سرویس‌ها و خدمات", servicesQuestions, servicesIcon);
      List packagingQuestions = IntArrayUtils.toList(new Content[]{new Content("آیا امکان بسته‌بندی در آدرس فرستنده وجود دارد؟", "بله در صورت درخواست مشتری، پس از جمع‌آوری بسته توسط پیک بارنو بسته‌بندی انجام خواهد شد."), new Content("آیا می‌توانم سفارش را با بسته‌بندی خودم ارسال کنم؟", "بله، نوع بسته‌بندی باید کارتن یا پاکت بوده و بهتر است که در برابر ضربه و رطوبت مقاوم باشد.")});
      DrawableResource packagingIcon = (DrawableResource)SchemeDefaults.Y0.getValue();
      Question packagingSection = new Question("بسته‌بندی", packagingQuestions, packagingIcon);
      List trackingQuestions = IntArrayUtils.toList(new Content[]{new Content("چگونه می‌توانم سفارشم را پیگیری کنم؟", "پس از ثبت سفارش، کد رهگیری به شماره‌ موبایلی که سفارش با آن ثبت شده است، پیامک خواهد شد. با استفاده از این کد، می‌توانید در بخش «رهگیری» بارنوپلاس از وضعیت بسته خود مطلع شوید."), new Content("چگونه می‌توانم تاریخچه سفارش‌هایم را ببینم؟", "می‌توانید از بخش «وضعیت سفارش‌ها» در صفحه اصلی بارنوپلاس، تاریخچه سفارش‌های خود را مشاهده کنید.")});
      DrawableResource trackingIcon = (DrawableResource)SchemeDefaults.g1.getValue();
      Question trackingSection = new Question("پیگیری سفارش", trackingQuestions, trackingIcon);
      // The first answer of this section begins with a long run of spaces before its numbered
      // steps. Some of its question strings also end in trailing spaces; all of this is kept
      // verbatim.
      List placeOrderQuestions = IntArrayUtils.toList(new Content[]{new Content("چطور می‌توانم با بارنوپلاس ثبت سفارش کنم؟  ", "                    1- سوپراپلیکیشن بارنوپلاس را نصب کنید یا وارد وب‌سایت بارنوپلاس شوید.  \n2- در بارنوپلاس ثبت‌نام کنید.  \n3- با کلیک روی «ثبت سفارش»، اطلاعات فرستنده، گیرنده و بسته را وارد کنید.  \n4- پس از انتخاب زمان جمع‌آوری و نحوه پرداخت، سفارش خود را ثبت کنید."), new Content("چگونه می‌توانم آدرس فرستنده یا گیرنده را دقیق ثبت کنم؟ ", "ابتدا شهر موردنظر را انتخاب کنید، سپس با استفاده از گزینه «انتخاب موقعیت مکانی»، آدرس دقیق خود را روی نقشه مشخص کنید و جزئیات آدرس را در کادر موردنظر وارد کنید."), new Content("چگونه می‌توانم هزینه ارسال را برآورد کنم؟", "می‌توانید با وارد کردن اطلاعات بسته و مشخص کردن مبدا و مقصد موردنظر، هزینه ارسال را برآورد کنید.")});
      DrawableResource placeOrderIcon = (DrawableResource)SchemeDefaults.V0.getValue();
      Question placeOrderSection = new Question("ثبت سفارش", placeOrderQuestions, placeOrderIcon);
      List cancelQuestions = ListFactory.singletonOf(new Content("چگونه می‌توانم سفارشم را لغو کنم؟", "پیش از جمع‌آوری بسته توسط پیک بارنو، در بخش «وضعیت سفارش‌ها» روی گزینه «لغو سفارش» کلیک کنید."));
      DrawableResource cancelIcon = (DrawableResource)SchemeDefaults.T0.getValue();
      Question cancelSection = new Question("لغو سفارش", cancelQuestions, cancelIcon);
      List passwordQuestions = ListFactory.singletonOf(new Content("اگر رمز عبور خود را فراموش کردم، چطور آن را بازیابی کنم؟", "1- روی گزینه «فراموشی رمز عبور» کلیک کنید.\n2- شماره موبایل خود را وارد کرده و روی «ارسال کد تأیید» کلیک کنید.\n3- کد تأیید را وارد کرده و روی «بررسی کد تأیید» کلیک کنید.\n4- رمز عبور جدید خود را وارد کنید."));
      DrawableResource passwordIcon = (DrawableResource)SchemeDefaults.Z0.getValue();
      Question passwordSection = new Question("رمز عبور", passwordQuestions, passwordIcon);
      List abroadQuestions = ListFactory.singletonOf(new Content("آیا امکان ارسال بسته به خارج از کشور وجود دارد؟", "می‌توانید از بارنو جهانی برای ارسال بسته به خارج از کشور استفاده کنید."));
      DrawableResource abroadIcon = (DrawableResource)SchemeDefaults.c1.getValue();
      Question abroadSection = new Question("ارسال به خارج از کشور", abroadQuestions, abroadIcon);
      // The order-cost section is the largest, with seven entries. Several answers use embedded
      // newlines to separate steps or options.
      List orderCostQuestions = IntArrayUtils.toList(new Content[]{new Content("چطور می‌توانم هزینه سفارش را پرداخت کنم؟", "\n                    - پرداخت از طریق کیف پول  \n- پرداخت از طریق درگاه‌های پرداخت اینترنتی  \n- پرداخت به‌صورت پس کرایه\n                    "), new Content("پس‌کرایه چیست؟", "در پرداخت به‌صورت پس‌کرایه، طبق درخواست فرستنده، هزینه سرویس‌های انتخاب‌شده برای ارسال بسته (مانند جابه‌جایی بسته، بسته‌بندی و ...) در زمان تحویل از گیرنده دریافت می‌شود.\n"), new Content("کیف پولم را آنلاین شارژ کرده‌ام، پول از حسابم کم شده ولی کیف پول شارژ نشده است. چه‌کار باید بکنم؟", "مبلغ کسر شده از حساب طی ۷۲ ساعت کاری به حساب شما برگردانده خواهد شد. در صورت عدم بازپرداخت، می‌توانید با پشتیبانی ۰۲۱۵۵۵۰ تماس بگیرید."), new Content("آیا امکان بازگشت وجه از کیف پول وجود دارد؟", "در صفحه اصلی بارنوپلاس روی «موجودی کیف پول» کلیک کنید\nاز بخش «درخواست بازگشت وجه»، درخواست خود را ثبت کنید"), new Content("چگونه کارت بانکی خود را در بارنوپلاس ثبت کنم؟", "در بخش حساب کاربری، روی «اطلاعات بانکی» کلیک کنید.\nبا وارد کردن اطلاعات، کارت بانکی خود را ثبت کنید."), new Content("هزینه ارسال بسته چگونه محاسبه می‌شود؟", "هزینه ارسال بسته با توجه به اطلاعات بسته (وزن و ابعاد)، نوع بسته‌بندی، آدرس مبدا، آدرس مقصد و ارزشی که توسط مشتری اعلام شده، محاسبه می‌شود."), new Content("چطور کیف پول بارنوپلاس را شارژ کنم؟", "\n                    1-در صفحه اصلی بارنوپلاس روی «موجودی کیف پول» کلیک کنید. \n2-مبلغ موردنظر را وارد کنید. \n3-پس از پرداخت، موجودی کیف پول شما افزایش پیدا خواهد کرد.\n                    ")});
      DrawableResource orderCostIcon = (DrawableResource)SchemeDefaults.a1.getValue();
      Question orderCostSection = new Question("هزینه سفارش", orderCostQuestions, orderCostIcon);
      // The damage section holds four entries. Its first answer is wrapped in leading and trailing
      // newlines with indentation, like other multi-line answers in this catalog.
      List damageQuestions = IntArrayUtils.toList(new Content[]{new Content("بسته من آسیب دیده، چطور خسارت من جبران می‌شود؟", "\n                    گیرنده باید در هنگام تحویل بسته، در صورت مشاهده آسیب‌دیدگی در ظاهر بسته، این موضوع را اعلام کند.\nدر صورتی‌که آسیب‌دیدگی بسته جزئی (کمتر از ۵۰ درصد ارزش اعلام‌شده توسط مشتری) باشد، پس از بررسی، هزینه تعمیر بسته پرداخت خواهد شد.  \nچنانچه آسیب‌دیدگی به‌گونه‌ای باشد که امکان تعمیر آن وجود نداشته باشد، جبران خسارت با توجه به ارزش اعلام‌شده توسط مشتری و ارزش واقعی آن در بازار انجام خواهد شد.\n                    "), new Content("جبران خسارت بسته‌های مفقودی چگونه صورت می‌گیرد؟", "در صورت مفقودی بسته تا یک ماه پس از ثبت سفارش، شکایت خود را از طریق درخواست پشتیبانی در بارنوپلاس یا تماس با شماره ۰۲۱۵۵۵۰ اعلام کنید. جبران خسارت با توجه به ارزش واقعی و ارزش اعلام‌شده بسته توسط مشتری‌ انجام خواهد شد."), new Content("محتویات داخل بسته من کم شده، چه‌کار باید کنم؟", "شما پس از تحویل گرفتن بسته، یک روز مهلت دارید تا کسری بسته و شکایت خود را از طریق ثبت درخواست پشتیبانی در بارنوپلاس و یا تماس با شماره ۰۲۱۵۵۵۰ اعلام کنید. جبران خسارت با توجه به ارزش واقعی محتوای کسر شده و ارزش بسته که هنگام ثبت سفارش اعلام کرده‌اید، انجام خواهد شد."), new Content("مبلغ جبران خسارت بر چه اساس تعیین می‌شود؟", "مبلغ جبران خسارت با توجه به ارزش واقعی بسته و ارزشی که هنگام ثبت سفارش اعلام می‌کنید، تعیین می‌شود. توجه داشته باشید که حداکثر مبلغ جبران خسارت برای پاکت ۲۰۰ هزار تومان و برای بسته 100 میلیون تومان است.")});
      DrawableResource damageIcon = (DrawableResource)SchemeDefaults.U0.getValue();
      Question damageSection = new Question("جبران خسارت", damageQuestions, damageIcon);
      // The final section gathers four remaining entries. It is built last but is also placed last
      // in the array, so its build position and display position match.
      List otherQuestions = IntArrayUtils.toList(new Content[]{new Content("سوپراپلیکیشن بارنوپلاس چه خدماتی ارائه می‌دهد؟", "با استفاده از سوپراپلیکیشن بارنوپلاس می‌توانید به‌صورت آنلاین و از طریق تلفن همراه خود، از تمامی خدمات بارنو، از جمله جمع‌آوری و توزیع در پلاک، رهگیری بسته، برآورد هزینه ارسال و ... و همچنین پلتفرم‌های بارنوشاپ، بارنوپلاس بازار و آکادمی بارنو بهره‌مند شوید."), new Content("روش ثبت سفارش در بارنوپلاس چگونه است؟", "مشتریان می‌توانند از طریق اپلیکیشن بارنوپلاس، وب‌سایت بارنوپلاس، یا تماس با شماره تلفن 0215550 نسبت به ثبت سفارش اقدام کنند."), new Content("بارنوپلاس را از کجا می‌توانم دانلود کنم؟", "کاربران اندروید می‌توانند بارنوپلاس را از بازار، مایکت، گوگل پلی یا سایت بارنو دانلود کنند. وب‌اپلیکیشن بارنوپلاس هم برای کاربران iOS و دیگر کاربرانی که به تلفن همراه دسترسی ندارند، قابل استفاده است."), new Content("بارنوپلاس در کدام شهرها فعال است؟", "در حال حاضر، جمع‌آوری بسته‌ها فقط از مبدا تهران امکان‌پذیر است. به‌زودی امکان جمع‌آوری و ارسال در سایر شهرهای ایران هم فراهم خواهد شد.")});
      DrawableResource otherIcon = (DrawableResource)SchemeDefaults.X0.getValue();
      Question otherSection = new Question("سایر موارد", otherQuestions, otherIcon);
      // The fourteen slot assignments fix the display order, running from 0 for shipping to 13 for
      // the other-topics section. To reorder the sections, change only these indices; the build
      // order above has no effect on what callers see.
      sectionArray[0] = shippingSection;
      sectionArray[1] = supportSection;
      sectionArray[2] = lockerSection;
      sectionArray[3] = membershipSection;
      sectionArray[4] = servicesSection;
      sectionArray[5] = packagingSection;
      sectionArray[6] = trackingSection;
      sectionArray[7] = placeOrderSection;
      sectionArray[8] = cancelSection;
      sectionArray[9] = passwordSection;
      sectionArray[10] = abroadSection;
      sectionArray[11] = orderCostSection;
      sectionArray[12] = damageSection;
      sectionArray[13] = otherSection;
      // Converts the fully filled array into the list that callers read. This happens as the last
      // step, so sections is assigned only after every slot holds a Question. If any earlier step
      // throws, sections is never set and the class fails to initialize.
      sections = IntArrayUtils.toList(sectionArray);
   }
}
