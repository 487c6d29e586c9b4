/*
 * Holds values shared across the app: a fixed array of gender options, a map from language codes
 * to display names, two layout measurements, and a helper that returns a random sample sentence in
 * a chosen language. Everything lives in one Kotlin singleton object, so every caller reads the
 * same instances. The arrays, the map and the section spacing are created once, the first time any
 * member of the object is touched. The chat bubble width is computed later, on its own first read.
 * That width uses MainApplication.instance at that moment, so reading it before the application
 * instance exists fixes it at the fallback for the rest of the process.
 */
package com.teldalio.teldalio.utils

import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.Gender
import kotlin.random.Random

/**
 * As a Kotlin object this is created once, the first time any of its members is accessed. At that
 * point genders, languagesDictionary and contactsSectionSpacing are evaluated in declaration
 * order. chatBubbleWidth is deferred by its lazy delegate, so creating the object does not yet
 * touch MainApplication. languagesDictionary keys are locale codes such as "en-US" and "ro". Those
 * are a different key set from the language names used by generateRandomSentence below.
 */
object Constants {

    // Predefined gender options
    val genders = arrayOf(Gender.MALE, Gender.FEMALE, Gender.NON_BINARY)

    // Maps a language code to its display name
    val languagesDictionary = mapOf(
        "en-US" to "English (United States)",
        "ro" to "Romanian"
    )

    // Screen width minus a fixed margin; falls back to 0 width when no application context is available
    val chatBubbleWidth: Int by lazy {
        // Despite its name, this local holds the screen width in pixels as a plain Int, not a
        // metrics object. The safe-call chain yields null as soon as the application instance, its
        // resources or its display metrics are null, and the elvis operator then turns that into
        // 0. The lazy delegate keeps the first result for the lifetime of the object. A later
        // change in width, such as after a rotation, is therefore not reflected, and neither is an
        // application instance that only becomes available after the first read.
        val displayMetrics =
            MainApplication.instance?.resources?.displayMetrics?.widthPixels ?: 0
        // The result is the width minus 80.px, computed once and then served from the lazy cache.
        // Worked example: with widthPixels = 1080, and supposing 80.px evaluated to 200, the
        // cached width would be 880. In the fallback case the width is 0, so the result is 0 -
        // 80.px. Nothing clamps it, so with a positive 80.px that value is negative. Callers that
        // size views from it get exactly that number.
        displayMetrics - 80.px
    }

    /**
     * Unlike chatBubbleWidth, this has no lazy delegate, so 4.px is evaluated eagerly during the
     * object's initialization. The value is then fixed for the rest of the process.
     */
    val contactsSectionSpacing = 4.px


    /**
     * Returns one sentence picked uniformly at random from a language's list. The map of lists is
     * a local value, so it is built anew on every call. Its keys are full language names,
     * "English", "French", "Spanish", "Romanian", "German" and "Hindi", matched exactly and
     * case-sensitively against languageCode. Any other string takes the English list instead,
     * including a locale code such as "ro" from languagesDictionary, a lowercase "german" or an
     * empty string. The not-null assertion on the fallback cannot throw because "English" is a key
     * of the literal map. Each list is non-empty, so the random bound passed below is always at
     * least 1.
     */
    fun generateRandomSentence(languageCode: String): String {
        // Sample sentences keyed by language name
        val comfortingSentences = mapOf(
            "English" to listOf(
                "The quick brown fox jumps over the lazy dog.",
                "A journey of a thousand miles begins with a single step.",
                "To be or not to be, that is the question.",
                "All that glitters is not gold.",
                "I think, therefore I am.",
                "The sun dipped below the horizon, painting the sky in shades of orange and pink.",
                "She opened the book, and out slipped a crumpled photo.",
                "Laughter echoed through the forest, making the trees seem to smile.",
                "He found the key at last, hidden under a pile of forgotten letters.",
                "The cat stretched lazily in the patch of sunlight on the windowsill.",
                "Rain tapped gently against the window, a comforting end to the day.",
                "The map led them to a spot marked with an ancient tree, twisted and tall.",
                "Stars twinkled above, a silent guide through the darkness.",
                "The clock struck midnight, and the house fell silent.",
                "She danced through the fields, flowers bending in her wake.",
                "Lightning split the sky, followed by the roar of thunder.",
                "He whispered a secret, lost immediately in the hustle of the crowd.",
                "The door creaked open, revealing a room untouched by time.",
                "Leaves rustled underfoot, a crisp soundtrack to their autumn walk.",
                "The painting hung askew, hiding the safe behind it.",
                "She found a letter buried in the attic, its words fading.",
                "Fog hugged the ground, turning the world into a mystery.",
                "The train whistle sounded, a promise of adventures unknown.",
                "He solved the puzzle, revealing a passage hidden behind the wall.",
                "The garden was a riot of color, flowers blooming in every corner.",
                "She lit the lantern, shadows dancing away into the night.",
                "The bookshop smelled of old paper and dreams.",
                "A bird sang outside, a melody of hope in the morning light.",
                "The tea was too hot, steam rising like a phantom.",
                "Footsteps echoed in the hall, though they were alone in the manor.",
                "The bridge arched gracefully over the river, connecting two worlds.",
                "A cake sat cooling on the windowsill, its scent a warm embrace.",
                "He found a shell on the beach, its spiral perfect and unbroken.",
                "Snow fell softly, a silent blanket covering the world in white.",
                "The library was a haven, its books gateways to endless worlds.",
                "She wore a locket, its contents a mystery to all.",
                "The old guitar hummed with memories of melodies long played.",
                "Fireflies lit the night, a dance of light in the darkness.",
                "The key turned, and the door opened to a garden wild and untamed.",
                "He told a joke, and the room erupted in laughter.",
                "The wind whispered through the trees, a voice from another world.",
                "She wrote a poem, each word a piece of her heart.",
                "The clock was an antique, each tick a step back in time.",
                "A cat napped in the bookstore window, a guardian of tales.",
                "He caught a fish, its scales shimmering in the sun.",
                "The path led to a waterfall, its roar a constant companion.",
                "She painted a mural, her dreams splashed across the wall in color.",
                "The old photograph captured a moment forever paused.",
                "A balloon drifted into the sky, a speck of color against the clouds.",
                "He read the note, each word a whisper from the past.",
                "The cake was a disaster, but their laughter made it sweet.",
                "Stars filled the sky, a tapestry of light in the darkness.",
                "She found a vintage dress, a whisper of elegance from the past.",
                "The festival was a feast for the senses, colors, and sounds melding together.",
                "He built a fort out of books, a castle of stories and imagination."
            ),
            "French" to listOf(
                "Le vif renard brun saute par-dessus le chien paresseux.",
                "Un voyage de mille lieues commence par un pas.",
                "\u00catre ou ne pas \u00eatre, telle est la question.",
                "Tout ce qui brille n'est pas or.",
                "Je pense, donc je suis.",
                "Le soleil se couchait \u00e0 l'horizon, peignant le ciel de teintes orange et rose.",
                "Elle ouvrit le livre et une photo froiss\u00e9e glissa \u00e0 l'ext\u00e9rieur.",
                "Les rires r\u00e9sonnaient \u00e0 travers la for\u00eat, faisant sourire les arbres.",
                "Il trouva enfin la cl\u00e9, cach\u00e9e sous une pile de lettres oubli\u00e9es.",
                "Le chat s'\u00e9tirait paresseusement dans le rayon de soleil sur le rebord de la fen\u00eatre.",
                "La pluie tapotait doucement contre la fen\u00eatre, une fin de journ\u00e9e r\u00e9confortante.",
                "La carte les mena \u00e0 un endroit marqu\u00e9 par un arbre ancien, tordu et grand.",
                "Les \u00e9toiles scintillaient au-dessus, un guide silencieux \u00e0 travers l'obscurit\u00e9.",
                "L'horloge sonna minuit, et la maison tomba dans le silence.",
                "Elle dansait \u00e0 travers les champs, les fleurs se penchant sur son passage.",
                "Un \u00e9clair fendit le ciel, suivi par le rugissement du tonnerre.",
                "Il chuchota un secret, perdu imm\u00e9diatement dans l'agitation de la foule.",
                "La porte grin\u00e7a en s'ouvrant, r\u00e9v\u00e9lant une pi\u00e8ce intouch\u00e9e par le temps.",
                "Les feuilles craquaient sous les pieds, une bande sonore croustillante pour leur promenade automnale.",
                "Le tableau \u00e9tait accroch\u00e9 de travers, cachant le coffre-fort derri\u00e8re lui.",
                "Elle trouva une lettre enterr\u00e9e dans le grenier, ses mots s'effa\u00e7ant.",
                "Le brouillard enla\u00e7ait le sol, transformant le monde en myst\u00e8re.",
                "Le sifflet du train sonna, promesse d'aventures inconnues.",
                "Il r\u00e9solut l'\u00e9nigme, r\u00e9v\u00e9lant un passage cach\u00e9 derri\u00e8re le mur.",
                "Le jardin \u00e9tait un tumulte de couleur, les fleurs fleurissant dans tous les coins.",
                "Elle alluma la lanterne, les ombres dansant loin dans la nuit.",
                "La librairie sentait le vieux papier et les r\u00eaves.",
                "Un oiseau chantait dehors, une m\u00e9lodie d'espoir dans la lumi\u00e8re du matin.",
                "Le th\u00e9 \u00e9tait trop chaud, la vapeur montant comme un fant\u00f4me.",
                "Des pas r\u00e9sonnaient dans le hall, bien qu'ils fussent seuls dans le manoir.",
                "Le pont s'arquait gracieusement au-dessus de la rivi\u00e8re, reliant deux mondes.",
                "Un g\u00e2teau refroidissait sur le rebord de la fen\u00eatre, son parfum une \u00e9treinte chaleureuse.",
                "Il trouva un coquillage sur la plage, sa spirale parfaite et intacte.",
                "La neige tombait doucement, une couverture silencieuse couvrant le monde de blanc.",
                "La biblioth\u00e8que \u00e9tait un havre, ses livres des portails vers des mondes sans fin.",
                "Elle portait un m\u00e9daillon, son contenu un myst\u00e8re pour tous.",
                "La vieille guitare bourdonnait de souvenirs de m\u00e9lodies depuis longtemps jou\u00e9es.",
                "Les lucioles illuminaient la nuit, une danse de lumi\u00e8re dans l'obscurit\u00e9.",
                "La cl\u00e9 tourna, et la porte s'ouvrit sur un jardin sauvage et indompt\u00e9.",
                "Il raconta une blague, et la pi\u00e8ce \u00e9clata de rire.",
                "Le vent murmurait \u00e0 travers les arbres, une voix d'un autre monde.",
                "Elle \u00e9crivit un po\u00e8me, chaque mot un morceau de son c\u0153ur.",
                "L'horloge \u00e9tait une antiquit\u00e9, chaque tic-tac un pas en arri\u00e8re dans le temps.",
                "Un chat faisait la sieste dans la vitrine de la librairie, un gardien des contes.",
                "Il attrapa un poisson, ses \u00e9cailles scintillant au soleil.",
                "Le chemin menait \u00e0 une cascade, son rugissement une compagnie constante.",
                "Elle peignit une fresque murale, ses r\u00eaves \u00e9clabouss\u00e9s sur le mur en couleur.",
                "La vieille photographie capturait un moment \u00e0 jamais suspendu.",
                "Un ballon d\u00e9rivait dans le ciel, une tache de couleur contre les nuages.",
                "Il lut la note, chaque mot un murmure du pass\u00e9.",
                "Le g\u00e2teau \u00e9tait un d\u00e9sastre, mais leur rire le rendait doux.",
                "Les \u00e9toiles remplissaient le ciel, une tapisserie de lumi\u00e8re dans l'obscurit\u00e9.",
                "Elle trouva une robe vintage, un murmure d'\u00e9l\u00e9gance du pass\u00e9.",
                "Le festival \u00e9tait un festin pour les sens, couleurs et sons se m\u00e9langeant.",
                "Il construisit un fort avec des livres, un ch\u00e2teau d'histoires et d'imagination."
            ),
            "Spanish" to listOf(
                "El r\u00e1pido zorro marr\u00f3n salta sobre el perro perezoso.",
                "Un viaje de mil millas comienza con un solo paso.",
                "Ser o no ser, esa es la cuesti\u00f3n.",
                "No todo lo que brilla es oro.",
                "Pienso, luego existo.",
                "El sol se sumerg\u00eda bajo el horizonte, pintando el cielo de tonos naranjas y rosas.",
                "Abri\u00f3 el libro y de \u00e9l se desliz\u00f3 una foto arrugada.",
                "La risa resonaba a trav\u00e9s del bosque, haciendo que los \u00e1rboles parecieran sonre\u00edr.",
                "Por fin encontr\u00f3 la llave, escondida bajo un mont\u00f3n de cartas olvidadas.",
                "El gato se estiraba perezosamente en el rayo de sol en la ventana.",
                "La lluvia golpeaba suavemente contra la ventana, un final reconfortante para el d\u00eda.",
                "El mapa los llev\u00f3 a un lugar marcado con un \u00e1rbol antiguo, retorcido y alto.",
                "Las estrellas titilaban arriba, una gu\u00eda silenciosa a trav\u00e9s de la oscuridad.",
                "El reloj dio la medianoche, y la casa qued\u00f3 en silencio.",
                "Bailaba a trav\u00e9s de los campos, las flores se inclinaban a su paso.",
                "Un rayo parti\u00f3 el cielo, seguido por el rugido del trueno.",
                "Susurr\u00f3 un secreto, perdido de inmediato en el bullicio de la multitud.",
                "La puerta rechin\u00f3 al abrirse, revelando una habitaci\u00f3n intocada por el tiempo.",
                "Las hojas cruj\u00edan bajo sus pies, una banda sonora crujiente para su paseo oto\u00f1al.",
                "El cuadro colgaba torcido, ocultando la caja fuerte detr\u00e1s de \u00e9l.",
                "Encontr\u00f3 una carta enterrada en el \u00e1tico, sus palabras desvaneci\u00e9ndose.",
                "La niebla abrazaba el suelo, convirtiendo el mundo en un misterio.",
                "El silbato del tren son\u00f3, una promesa de aventuras desconocidas.",
                "Resolvi\u00f3 el rompecabezas, revelando un pasadizo oculto detr\u00e1s de la pared.",
                "El jard\u00edn era un alboroto de color, flores floreciendo en cada esquina.",
                "Encendi\u00f3 la linterna, las sombras se alejaban en la noche.",
                "La librer\u00eda ol\u00eda a papel viejo y sue\u00f1os.",
                "Un p\u00e1jaro cantaba afuera, una melod\u00eda de esperanza en la luz de la ma\u00f1ana.",
                "El t\u00e9 estaba demasiado caliente, el vapor sub\u00eda como un fantasma.",
                "Pasos resonaban en el pasillo, aunque estaban solos en la mansi\u00f3n.",
                "El puente se arqueaba graciosamente sobre el r\u00edo, conectando dos mundos.",
                "Un pastel se enfriaba en la repisa de la ventana, su aroma un abrazo c\u00e1lido.",
                "Encontr\u00f3 una concha en la playa, su espiral perfecta e intacta.",
                "La nieve ca\u00eda suavemente, una manta silenciosa cubriendo el mundo de blanco.",
                "La biblioteca era un refugio, sus libros portales a mundos infinitos.",
                "Llevaba un medall\u00f3n, su contenido un misterio para todos.",
                "La vieja guitarra zumbaba con recuerdos de melod\u00edas largamente tocadas.",
                "Las luci\u00e9rnagas iluminaban la noche, un baile de luz en la oscuridad.",
                "La llave gir\u00f3, y la puerta se abri\u00f3 a un jard\u00edn salvaje e indomado.",
                "Cont\u00f3 un chiste, y la habitaci\u00f3n estall\u00f3 en risas.",
                "El viento susurraba a trav\u00e9s de los \u00e1rboles, una voz de otro mundo.",
                "Escribi\u00f3 un poema, cada palabra una pieza de su coraz\u00f3n.",
                "El reloj era una antig\u00fcedad, cada tic tac un paso atr\u00e1s en el tiempo.",
                "Un gato dormitaba en la ventana de la librer\u00eda, un guardi\u00e1n de cuentos.",
                "Captur\u00f3 un pez, sus escamas brillando al sol.",
                "El camino llevaba a una cascada, su rugido una constante compa\u00f1\u00eda.",
                "Pint\u00f3 un mural, sus sue\u00f1os plasmados en la pared en color.",
                "La fotograf\u00eda antigua capturaba un momento pausado para siempre.",
                "Un globo se elevaba en el cielo, un punto de color contra las nubes.",
                "Ley\u00f3 la nota, cada palabra un susurro del pasado.",
                "El pastel fue un desastre, pero su risa lo endulz\u00f3.",
                "Las estrellas llenaban el cielo, un tapiz de luz en la oscuridad.",
                "Encontr\u00f3 un vestido vintage, un susurro de elegancia del pasado.",
                "El festival era una fiesta para los sentidos, colores y sonidos mezcl\u00e1ndose.",
                "Construy\u00f3 un fuerte con libros, un castillo de historias e imaginaci\u00f3n."
            ),
            "Romanian" to listOf(
                "Soarele apunea la orizont, vopsind cerul \u00een nuan\u021be de portocaliu \u0219i roz.",
                "A deschis cartea \u0219i din ea a alunecat o fotografie \u0219ifonat\u0103.",
                "R\u00e2setele ecoului prin p\u0103dure, f\u0103c\u00e2nd ca arborii s\u0103 par\u0103 c\u0103 z\u00e2mbesc.",
                "\u00cen sf\u00e2r\u0219it, a g\u0103sit cheia, ascuns\u0103 sub un morman de scrisori uitate.",
                "Pisica se \u00eentindea lene\u0219\u0103 \u00een petecul de soare de pe pervaz.",
                "Ploaia b\u0103tea u\u0219or \u00een fereastr\u0103, un sf\u00e2r\u0219it confortabil al zilei.",
                "Harta i-a condus la un loc marcat de un arbore antic, contorsionat \u0219i \u00eenalt.",
                "Stelele lic\u0103reau deasupra, un ghid silen\u021bios prin \u00eentuneric.",
                "Ceasul a b\u0103tut miezul nop\u021bii, iar casa a devenit t\u0103cut\u0103.",
                "Ea dansa prin c\u00e2mpuri, florile se \u00eenclinau \u00een urma ei.",
                "Fulgerul a spart cerul, urmat de r\u0103getul tunetului.",
                "A \u0219optit un secret, pierdut imediat \u00een forfota mul\u021bimii.",
                "U\u0219a a sc\u00e2r\u021b\u00e2it deschiz\u00e2ndu-se, dezv\u0103luind o camer\u0103 neatins\u0103 de timp.",
                "Frunzele \u0219uierau sub picioare, o coloan\u0103 sonor\u0103 crocant\u0103 pentru plimbarea lor de toamn\u0103.",
                "Tabloul era at\u00e2rnat str\u00e2mb, ascunz\u00e2nd seiful din spatele lui.",
                "A g\u0103sit o scrisoare \u00eengropat\u0103 \u00een pod, cuvintele ei estomp\u00e2ndu-se.",
                "Ce\u021bul \u00eembr\u0103\u021bi\u0219a p\u0103m\u00e2ntul, transform\u00e2nd lumea \u00eentr-un mister.",
                "Fluierul trenului a sunat, o promisiune de aventuri necunoscute.",
                "A rezolvat puzzle-ul, dezv\u0103luind un pasaj ascuns \u00een spatele peretelui.",
                "Gr\u0103dina era un v\u00e2rtej de culoare, florile \u00eenflorind \u00een fiecare col\u021b.",
                "Ea a aprins lanterna, umbrele dans\u00e2nd departe \u00een noapte.",
                "Libr\u0103ria mirosea a h\u00e2rtie veche \u0219i visuri.",
                "Un p\u0103s\u0103rel c\u00e2nta afar\u0103, o melodie de speran\u021b\u0103 \u00een lumina dimine\u021bii.",
                "Ceaiul era prea fierbinte, aburul ridic\u00e2ndu-se ca un fantom\u0103.",
                "Pa\u0219ii r\u0103sunau \u00een hol, de\u0219i erau singuri \u00een conac.",
                "Podul se arcuia gra\u021bios peste r\u00e2u, conect\u00e2nd dou\u0103 lumi.",
                "Un tort se r\u0103cea pe pervazul ferestrei, aroma lui fiind o \u00eembr\u0103\u021bi\u0219are cald\u0103.",
                "A g\u0103sit un scoic\u0103 pe plaj\u0103, spirala ei perfect\u0103 \u0219i ne\u00eentrerupt\u0103.",
                "Z\u0103pada c\u0103dea moale, o p\u0103tur\u0103 silen\u021bioas\u0103 acoperind lumea \u00een alb.",
                "Biblioteca era un refugiu, c\u0103r\u021bile ei fiind por\u021bi c\u0103tre lumi nesf\u00e2r\u0219ite.",
                "Ea purta un medalion, con\u021binutul lui fiind un mister pentru to\u021bi.",
                "Vechea chitar\u0103 zumz\u0103ia cu amintiri de melodii demult c\u00e2ntate.",
                "Licuricii iluminau noaptea, un dans de lumin\u0103 \u00een \u00eentuneric.",
                "Cheia s-a \u00eentors, iar u\u0219a s-a deschis c\u0103tre o gr\u0103din\u0103 s\u0103lbatic\u0103 \u0219i ne\u00eembl\u00e2nzit\u0103.",
                "A spus o glum\u0103, iar camera a explodat \u00een r\u00e2sete.",
                "V\u00e2ntul \u0219optea prin copaci, o voce din alt\u0103 lume.",
                "Ea a scris o poezie, fiecare cuv\u00e2nt fiind o bucat\u0103 din inima ei.",
                "Ceasul era un antic, fiecare tic\u0103it un pas \u00eenapoi \u00een timp.",
                "O pisic\u0103 dormea \u00een vitrina libr\u0103riei, un paznic al pove\u0219tilor.",
                "A prins un pe\u0219te, solzii lui str\u0103lucind \u00een soare.",
                "Calea ducea la o cascad\u0103, r\u0103getul ei fiind o companie constant\u0103.",
                "Ea a pictat un mural, visurile ei stropind peretele \u00een culoare.",
                "Fotografia veche capta un moment \u00eenghe\u021bat \u00een timp.",
                "Un balon a derivat spre cer, o pat\u0103 de culoare \u00eempotriva norilor.",
                "A citit nota, fiecare cuv\u00e2nt fiind un \u0219oapt\u0103 din trecut.",
                "Tortul a fost un dezastru, dar r\u00e2sul lor l-a f\u0103cut dulce.",
                "Stelele umpleau cerul, un tapet de lumin\u0103 \u00een \u00eentuneric.",
                "A g\u0103sit o rochie vintage, un \u0219oapt\u0103 de elegan\u021b\u0103 din trecut.",
                "Festivalul era o s\u0103rb\u0103toare pentru sim\u021buri, culorile \u0219i sunetele amestec\u00e2ndu-se.",
                "A construit un fort din c\u0103r\u021bi, un castel de pove\u0219ti \u0219i imagina\u021bie."
            ),
            "German" to listOf(
                "Die Sonne sank unter den Horizont und f\u00e4rbte den Himmel in Schattierungen von Orange und Rosa.",
                "Sie \u00f6ffnete das Buch, und ein zerknittertes Foto rutschte heraus.",
                "Lachen hallte durch den Wald und lie\u00df die B\u00e4ume zu l\u00e4cheln scheinen.",
                "Endlich fand er den Schl\u00fcssel, versteckt unter einem Haufen vergessener Briefe.",
                "Die Katze streckte sich faul im Sonnenfleck auf der Fensterbank.",
                "Regen klopfte sanft gegen das Fenster, ein tr\u00f6stlicher Abschluss des Tages.",
                "Die Karte f\u00fchrte sie zu einem Ort, der von einem alten, verdrehten und hohen Baum markiert war.",
                "Sterne funkelten oben, ein stiller F\u00fchrer durch die Dunkelheit.",
                "Die Uhr schlug Mitternacht, und das Haus wurde still.",
                "Sie tanzte durch die Felder, Blumen beugten sich auf ihrem Weg.",
                "Ein Blitz zerteilte den Himmel, gefolgt vom Donnergrollen.",
                "Er fl\u00fcsterte ein Geheimnis, sofort verloren im Get\u00fcmmel der Menge.",
                "Die T\u00fcr quietschte beim \u00d6ffnen und enth\u00fcllte ein Zimmer, unber\u00fchrt von der Zeit.",
                "Bl\u00e4tter raschelten unter den F\u00fc\u00dfen, ein knackiger Soundtrack f\u00fcr ihren Herbstspaziergang.",
                "Das Gem\u00e4lde hing schief, versteckte den Safe dahinter.",
                "Sie fand einen Brief auf dem Dachboden, seine Worte verblassten.",
                "Nebel umschlang den Boden und verwandelte die Welt in ein Mysterium.",
                "Das Pfeifen des Zuges k\u00fcndigte unbekannte Abenteuer an.",
                "Er l\u00f6ste das R\u00e4tsel, enth\u00fcllte einen verborgenen Durchgang hinter der Wand.",
                "Der Garten war ein Wirbel aus Farbe, Blumen bl\u00fchten in jeder Ecke.",
                "Sie z\u00fcndete die Laterne an, Schatten tanzten in die Nacht hinaus.",
                "Die Buchhandlung roch nach altem Papier und Tr\u00e4umen.",
                "Ein Vogel sang drau\u00dfen, eine Melodie der Hoffnung im Morgenlicht.",
                "Der Tee war zu hei\u00df, Dampf stieg auf wie ein Gespenst.",
                "Schritte hallten im Flur wider, obwohl sie allein im Herrenhaus waren.",
                "Die Br\u00fccke spannte sich elegant \u00fcber den Fluss und verband zwei Welten.",
                "Ein Kuchen k\u00fchlte auf der Fensterbank, sein Duft eine warme Umarmung.",
                "Er fand eine Muschel am Strand, ihre Spirale perfekt und ununterbrochen.",
                "Schnee fiel leise, eine stille Decke, die die Welt in Wei\u00df h\u00fcllte.",
                "Die Bibliothek war ein Zufluchtsort, ihre B\u00fccher Tore zu endlosen Welten.",
                "Sie trug ein Medaillon, dessen Inhalt f\u00fcr alle ein R\u00e4tsel war.",
                "Die alte Gitarre summte mit Erinnerungen an l\u00e4ngst gespielte Melodien.",
                "Gl\u00fchw\u00fcrmchen erleuchteten die Nacht, ein Tanz von Licht im Dunkeln.",
                "Der Schl\u00fcssel drehte sich, und die T\u00fcr \u00f6ffnete sich zu einem wilden, ungez\u00e4hmten Garten.",
                "Er erz\u00e4hlte einen Witz, und der Raum brach in Gel\u00e4chter aus.",
                "Der Wind fl\u00fcsterte durch die B\u00e4ume, eine Stimme aus einer anderen Welt.",
                "Sie schrieb ein Gedicht, jedes Wort ein St\u00fcck ihres Herzens.",
                "Die Uhr war ein Antiquit\u00e4t, jeder Tick ein Schritt zur\u00fcck in der Zeit.",
                "Eine Katze schlief im Schaufenster der Buchhandlung, ein H\u00fcter der Geschichten.",
                "Er fing einen Fisch, dessen Schuppen in der Sonne glitzerten.",
                "Der Pfad f\u00fchrte zu einem Wasserfall, sein Rauschen eine st\u00e4ndige Begleitung.",
                "Sie malte ein Wandbild, ihre Tr\u00e4ume in Farbe auf die Wand gespritzt.",
                "Das alte Foto hielt einen Moment f\u00fcr immer fest.",
                "Ein Ballon trieb in den Himmel, ein Fleck Farbe gegen die Wolken.",
                "Er las die Notiz, jedes Wort ein Fl\u00fcstern aus der Vergangenheit.",
                "Der Kuchen war eine Katastrophe, aber ihr Lachen machte ihn s\u00fc\u00df.",
                "Sterne f\u00fcllten den Himmel, ein Teppich aus Licht in der Dunkelheit.",
                "Sie fand ein Vintage-Kleid, ein Hauch von Eleganz aus der Vergangenheit.",
                "Das Fest war ein Fest f\u00fcr die Sinne, Farben und Kl\u00e4nge vermischten sich.",
                "Er baute eine Festung aus B\u00fcchern, ein Schloss aus Geschichten und Fantasie."
            ),
            "Hindi" to listOf(
                "\u0938\u0942\u0930\u091c \u0915\u094d\u0937\u093f\u0924\u093f\u091c \u0915\u0947 \u0928\u0940\u091a\u0947 \u0921\u0942\u092c \u0930\u0939\u093e \u0925\u093e, \u0906\u0938\u092e\u093e\u0928 \u0915\u094b \u0928\u093e\u0930\u0902\u0917\u0940 \u0914\u0930 \u0917\u0941\u0932\u093e\u092c\u0940 \u0930\u0902\u0917 \u092e\u0947\u0902 \u0930\u0902\u0917 \u0930\u0939\u093e \u0925\u093e\u0964",
                "\u0909\u0938\u0928\u0947 \u0915\u093f\u0924\u093e\u092c \u0916\u094b\u0932\u0940 \u0914\u0930 \u0909\u0938\u092e\u0947\u0902 \u0938\u0947 \u090f\u0915 \u092e\u0941\u0921\u093c\u093e \u0939\u0941\u0906 \u092b\u094b\u091f\u094b \u0928\u093f\u0915\u0932\u093e\u0964",
                "\u091c\u0902\u0917\u0932 \u092e\u0947\u0902 \u0939\u0902\u0938\u0940 \u0915\u0940 \u0917\u0942\u0901\u091c \u0925\u0940, \u092e\u093e\u0928\u094b \u092a\u0947\u0921\u093c \u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e \u0930\u0939\u0947 \u0939\u094b\u0902\u0964",
                "\u0906\u0916\u093f\u0930\u0915\u093e\u0930 \u0909\u0938\u0947 \u091a\u093e\u092c\u0940 \u092e\u093f\u0932 \u0917\u0908, \u092d\u0942\u0932\u0947-\u092d\u091f\u0915\u0947 \u092a\u0924\u094d\u0930\u094b\u0902 \u0915\u0947 \u0922\u0947\u0930 \u0915\u0947 \u0928\u0940\u091a\u0947 \u091b\u093f\u092a\u0940 \u0939\u0941\u0908\u0964",
                "\u092c\u093f\u0932\u094d\u0932\u0940 \u0916\u093f\u0921\u093c\u0915\u0940 \u0915\u0947 \u0936\u0940\u0936\u0947 \u092a\u0930 \u0938\u0942\u0930\u091c \u0915\u0940 \u0930\u094b\u0936\u0928\u0940 \u092e\u0947\u0902 \u0906\u0932\u0938\u094d\u092f \u0938\u0947 \u0916\u093f\u0902\u091a \u0930\u0939\u0940 \u0925\u0940\u0964",
                "\u092c\u093e\u0930\u093f\u0936 \u0939\u0932\u094d\u0915\u0947 \u0938\u0947 \u0916\u093f\u0921\u093c\u0915\u0940 \u0924\u0915 \u091f\u092a\u0915 \u0930\u0939\u0940 \u0925\u0940, \u0926\u093f\u0928 \u0915\u0947 \u0905\u0902\u0924 \u0915\u093e \u0906\u0930\u093e\u092e\u0926\u093e\u092f\u0915 \u0905\u0902\u0924\u0964",
                "\u0928\u0915\u094d\u0936\u093e \u0909\u0928\u094d\u0939\u0947\u0902 \u090f\u0915 \u092a\u094d\u0930\u093e\u091a\u0940\u0928, \u0935\u093f\u0915\u0943\u0924 \u0914\u0930 \u0932\u0902\u092c\u0947 \u092a\u0947\u0921\u093c \u0915\u0947 \u0928\u093f\u0936\u093e\u0928 \u0935\u093e\u0932\u0947 \u0938\u094d\u0925\u093e\u0928 \u092a\u0930 \u0932\u0947 \u0917\u092f\u093e\u0964",
                "\u0924\u093e\u0930\u0947 \u090a\u092a\u0930 \u091f\u093f\u092e\u091f\u093f\u092e\u093e \u0930\u0939\u0947 \u0925\u0947, \u0905\u0902\u0927\u0947\u0930\u0947 \u092e\u0947\u0902 \u090f\u0915 \u092e\u094c\u0928 \u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0936\u0915\u0964",
                "\u0918\u0921\u093c\u0940 \u0928\u0947 \u092e\u0927\u094d\u092f\u0930\u093e\u0924\u094d\u0930\u093f \u0915\u0940 \u0918\u0902\u091f\u0940 \u092c\u091c\u093e\u0908, \u0914\u0930 \u0918\u0930 \u0936\u093e\u0902\u0924 \u0939\u094b \u0917\u092f\u093e\u0964",
                "\u0935\u0939 \u0916\u0947\u0924\u094b\u0902 \u092e\u0947\u0902 \u0928\u093e\u091a \u0930\u0939\u0940 \u0925\u0940, \u092b\u0942\u0932 \u0909\u0938\u0915\u0947 \u092a\u0940\u091b\u0947 \u091d\u0941\u0915 \u0930\u0939\u0947 \u0925\u0947\u0964",
                "\u0906\u0915\u093e\u0936 \u092e\u0947\u0902 \u092c\u093f\u091c\u0932\u0940 \u091a\u092e\u0915\u0940, \u0909\u0938\u0915\u0947 \u092c\u093e\u0926 \u0917\u0930\u091c \u0915\u093e \u0936\u094b\u0930 \u0939\u0941\u0906\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u0930\u0939\u0938\u094d\u092f \u092b\u0941\u0938\u092b\u0941\u0938\u093e\u092f\u093e, \u0924\u0941\u0930\u0902\u0924 \u092d\u0940\u0921\u093c \u0915\u0940 \u0939\u0932\u091a\u0932 \u092e\u0947\u0902 \u0916\u094b \u0917\u092f\u093e\u0964",
                "\u0926\u0930\u0935\u093e\u091c\u093e \u0916\u0941\u0932\u0924\u0947 \u0939\u0940 \u091a\u0930\u092e\u0930\u093e\u092f\u093e, \u0938\u092e\u092f \u0938\u0947 \u0905\u091b\u0942\u0924\u093e \u090f\u0915 \u0915\u092e\u0930\u093e \u092a\u094d\u0930\u0915\u091f \u0939\u0941\u0906\u0964",
                "\u092a\u0948\u0930\u094b\u0902 \u0915\u0947 \u0928\u0940\u091a\u0947 \u092a\u0924\u094d\u0924\u093f\u092f\u093e\u0901 \u0916\u0921\u093c\u0916\u0921\u093c\u093e\u0908\u0902, \u0909\u0928\u0915\u0940 \u0936\u0930\u0926 \u090b\u0924\u0941 \u0915\u0940 \u0938\u0948\u0930 \u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u0915\u0941\u0930\u0915\u0941\u0930\u093e \u0938\u093e\u0909\u0902\u0921\u091f\u094d\u0930\u0948\u0915\u0964",
                "\u091a\u093f\u0924\u094d\u0930 \u0924\u093f\u0930\u091b\u093e \u0932\u091f\u0915\u093e \u0939\u0941\u0906 \u0925\u093e, \u0907\u0938\u0915\u0947 \u092a\u0940\u091b\u0947 \u090f\u0915 \u0938\u0947\u092b \u091b\u093f\u092a\u093e \u0939\u0941\u0906 \u0925\u093e\u0964",
                "\u0909\u0938\u0928\u0947 \u0905\u091f\u093e\u0930\u0940 \u092e\u0947\u0902 \u0926\u092c\u093e \u090f\u0915 \u092a\u0924\u094d\u0930 \u092a\u093e\u092f\u093e, \u0907\u0938\u0915\u0947 \u0936\u092c\u094d\u0926 \u092b\u0940\u0915\u0947 \u092a\u0921\u093c \u0930\u0939\u0947 \u0925\u0947\u0964",
                "\u0915\u094b\u0939\u0930\u093e \u091c\u092e\u0940\u0928 \u0915\u094b \u0918\u0947\u0930\u0947 \u0939\u0941\u090f \u0925\u093e, \u0926\u0941\u0928\u093f\u092f\u093e \u0915\u094b \u090f\u0915 \u0930\u0939\u0938\u094d\u092f \u092e\u0947\u0902 \u092c\u0926\u0932 \u0926\u093f\u092f\u093e\u0964",
                "\u091f\u094d\u0930\u0947\u0928 \u0915\u0940 \u0938\u0940\u091f\u0940 \u092c\u091c\u0940, \u0905\u0928\u091c\u093e\u0928\u0947 \u0938\u093e\u0939\u0938\u093f\u0915 \u0915\u093e\u0930\u094d\u092f\u094b\u0902 \u0915\u093e \u0935\u093e\u0926\u093e \u0915\u0930\u0924\u0940 \u0939\u0941\u0908\u0964",
                "\u0909\u0938\u0928\u0947 \u092a\u0939\u0947\u0932\u0940 \u0939\u0932 \u0915\u0940, \u0926\u0940\u0935\u093e\u0930 \u0915\u0947 \u092a\u0940\u091b\u0947 \u090f\u0915 \u091b\u0941\u092a\u093e \u0939\u0941\u0906 \u092e\u093e\u0930\u094d\u0917 \u092a\u094d\u0930\u0915\u091f \u0915\u093f\u092f\u093e\u0964",
                "\u092c\u0917\u0940\u091a\u093e \u0939\u0930 \u0915\u094b\u0928\u0947 \u092e\u0947\u0902 \u092b\u0942\u0932\u094b\u0902 \u0938\u0947 \u092d\u0930\u093e \u090f\u0915 \u0930\u0902\u0917\u094b\u0902 \u0915\u093e \u092d\u0902\u0935\u0930 \u0925\u093e\u0964",
                "\u0909\u0938\u0928\u0947 \u0932\u093e\u0932\u091f\u0947\u0928 \u091c\u0932\u093e\u0908, \u091b\u093e\u092f\u093e\u090f\u0901 \u0930\u093e\u0924 \u092e\u0947\u0902 \u0926\u0942\u0930 \u0928\u093e\u091a\u0928\u0947 \u0932\u0917\u0940\u0902\u0964",
                "\u092a\u0941\u0938\u094d\u0924\u0915\u093e\u0932\u092f \u092a\u0941\u0930\u093e\u0928\u0947 \u0915\u093e\u0917\u091c \u0914\u0930 \u0938\u092a\u0928\u094b\u0902 \u0915\u0940 \u0917\u0902\u0927 \u0938\u0947 \u092d\u0930\u093e \u0925\u093e\u0964",
                "\u090f\u0915 \u092a\u0915\u094d\u0937\u0940 \u092c\u093e\u0939\u0930 \u0917\u093e \u0930\u0939\u093e \u0925\u093e, \u0938\u0941\u092c\u0939 \u0915\u0940 \u0930\u094b\u0936\u0928\u0940 \u092e\u0947\u0902 \u0906\u0936\u093e \u0915\u0940 \u090f\u0915 \u0927\u0941\u0928\u0964",
                "\u091a\u093e\u092f \u092c\u0939\u0941\u0924 \u0917\u0930\u092e \u0925\u0940, \u092d\u093e\u092a \u090f\u0915 \u092d\u0942\u0924 \u0915\u0940 \u0924\u0930\u0939 \u0909\u0920 \u0930\u0939\u0940 \u0925\u0940\u0964",
                "\u0939\u0949\u0932 \u092e\u0947\u0902 \u0915\u0926\u092e\u094b\u0902 \u0915\u0940 \u0917\u0942\u0901\u091c \u0925\u0940, \u0939\u093e\u0932\u093e\u0902\u0915\u093f \u0935\u0947 \u092e\u0939\u0932 \u092e\u0947\u0902 \u0905\u0915\u0947\u0932\u0947 \u0925\u0947\u0964",
                "\u092a\u0941\u0932 \u0928\u0926\u0940 \u0915\u0947 \u090a\u092a\u0930 \u0938\u0941\u0902\u0926\u0930\u0924\u093e \u0938\u0947 \u091d\u0941\u0915\u093e \u0939\u0941\u0906 \u0925\u093e, \u0926\u094b \u0926\u0941\u0928\u093f\u092f\u093e\u0913\u0902 \u0915\u094b \u091c\u094b\u0921\u093c\u0924\u093e \u0939\u0941\u0906\u0964",
                "\u0916\u093f\u0921\u093c\u0915\u0940 \u0915\u0947 \u0936\u0940\u0936\u0947 \u092a\u0930 \u0920\u0902\u0921\u093e \u0939\u094b \u0930\u0939\u093e \u090f\u0915 \u0915\u0947\u0915, \u0909\u0938\u0915\u0940 \u0916\u0941\u0936\u092c\u0942 \u090f\u0915 \u0917\u0930\u094d\u092e \u0917\u0932\u0947 \u0932\u0917\u093e\u0928\u0947 \u091c\u0948\u0938\u0940 \u0925\u0940\u0964",
                "\u0909\u0938\u0928\u0947 \u0938\u092e\u0941\u0926\u094d\u0930 \u0924\u091f \u092a\u0930 \u090f\u0915 \u0916\u094b\u0932 \u092a\u093e\u092f\u093e, \u0907\u0938\u0915\u093e \u0938\u0930\u094d\u092a\u093f\u0932 \u092a\u0942\u0930\u094d\u0923 \u0914\u0930 \u0905\u0916\u0902\u0921 \u0925\u093e\u0964",
                "\u092c\u0930\u094d\u092b \u0939\u0932\u094d\u0915\u0947 \u0938\u0947 \u0917\u093f\u0930 \u0930\u0939\u0940 \u0925\u0940, \u090f\u0915 \u0936\u093e\u0902\u0924 \u091a\u093e\u0926\u0930 \u0926\u0941\u0928\u093f\u092f\u093e \u0915\u094b \u0938\u092b\u0947\u0926 \u092e\u0947\u0902 \u0932\u092a\u0947\u091f \u0930\u0939\u0940 \u0925\u0940\u0964",
                "\u092a\u0941\u0938\u094d\u0924\u0915\u093e\u0932\u092f \u090f\u0915 \u0936\u0930\u0923\u0938\u094d\u0925\u0932\u0940 \u0925\u0940, \u0909\u0938\u0915\u0940 \u092a\u0941\u0938\u094d\u0924\u0915\u0947\u0902 \u0905\u0928\u0902\u0924 \u0926\u0941\u0928\u093f\u092f\u093e\u0913\u0902 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930 \u0925\u0940\u0902\u0964",
                "\u0935\u0939 \u090f\u0915 \u0932\u0949\u0915\u0947\u091f \u092a\u0939\u0928\u0947 \u0939\u0941\u090f \u0925\u0940, \u0907\u0938\u0915\u0940 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u0938\u092d\u0940 \u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u0930\u0939\u0938\u094d\u092f \u0925\u0940\u0964",
                "\u092a\u0941\u0930\u093e\u0928\u093e \u0917\u093f\u091f\u093e\u0930 \u0932\u0902\u092c\u0947 \u0938\u092e\u092f \u0938\u0947 \u092c\u091c\u093e\u0908 \u0917\u0908 \u0927\u0941\u0928\u094b\u0902 \u0915\u0940 \u092f\u093e\u0926\u094b\u0902 \u0938\u0947 \u0917\u0942\u0901\u091c \u0930\u0939\u093e \u0925\u093e\u0964",
                "\u091c\u0941\u0917\u0928\u0942 \u0930\u093e\u0924 \u0915\u094b \u0930\u094b\u0936\u0928 \u0915\u0930 \u0930\u0939\u0947 \u0925\u0947, \u0905\u0902\u0927\u0947\u0930\u0947 \u092e\u0947\u0902 \u092a\u094d\u0930\u0915\u093e\u0936 \u0915\u093e \u090f\u0915 \u0928\u0943\u0924\u094d\u092f\u0964",
                "\u091a\u093e\u092c\u0940 \u0918\u0942\u092e\u0940, \u0914\u0930 \u0926\u0930\u0935\u093e\u091c\u093e \u090f\u0915 \u091c\u0902\u0917\u0932\u0940, \u0905\u0928\u093f\u092f\u0902\u0924\u094d\u0930\u093f\u0924 \u092c\u0917\u0940\u091a\u0947 \u0915\u0940 \u0913\u0930 \u0916\u0941\u0932\u093e\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u092e\u091c\u093e\u0915 \u0938\u0941\u0928\u093e\u092f\u093e, \u0914\u0930 \u0915\u092e\u0930\u093e \u0939\u0902\u0938\u0940 \u0938\u0947 \u092d\u0930 \u0917\u092f\u093e\u0964",
                "\u0939\u0935\u093e \u092a\u0947\u0921\u093c\u094b\u0902 \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u092b\u0941\u0938\u092b\u0941\u0938\u093e\u0908, \u090f\u0915 \u0905\u0928\u094d\u092f \u0926\u0941\u0928\u093f\u092f\u093e \u0938\u0947 \u090f\u0915 \u0906\u0935\u093e\u091c\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u0915\u0935\u093f\u0924\u093e \u0932\u093f\u0916\u0940, \u0939\u0930 \u0936\u092c\u094d\u0926 \u0909\u0938\u0915\u0947 \u0926\u093f\u0932 \u0915\u093e \u090f\u0915 \u091f\u0941\u0915\u0921\u093c\u093e \u0925\u093e\u0964",
                "\u0918\u0921\u093c\u0940 \u090f\u0915 \u092a\u094d\u0930\u093e\u091a\u0940\u0928 \u0935\u0938\u094d\u0924\u0941 \u0925\u0940, \u0939\u0930 \u091f\u093f\u0915\u091f\u093f\u0915 \u090f\u0915 \u0938\u092e\u092f \u092e\u0947\u0902 \u0935\u093e\u092a\u0938 \u090f\u0915 \u0915\u0926\u092e \u0925\u093e\u0964",
                "\u090f\u0915 \u092c\u093f\u0932\u094d\u0932\u0940 \u092a\u0941\u0938\u094d\u0924\u0915\u093e\u0932\u092f \u0915\u0940 \u0916\u093f\u0921\u093c\u0915\u0940 \u092e\u0947\u0902 \u0938\u094b \u0930\u0939\u0940 \u0925\u0940, \u0915\u0939\u093e\u0928\u093f\u092f\u094b\u0902 \u0915\u093e \u090f\u0915 \u0930\u0915\u094d\u0937\u0915\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u092e\u091b\u0932\u0940 \u092a\u0915\u0921\u093c\u0940, \u0907\u0938\u0915\u0947 \u092a\u0948\u092e\u093e\u0928\u0947 \u0938\u0942\u0930\u091c \u092e\u0947\u0902 \u091a\u092e\u0915 \u0930\u0939\u0947 \u0925\u0947\u0964",
                "\u0930\u093e\u0938\u094d\u0924\u093e \u090f\u0915 \u091d\u0930\u0928\u0947 \u0915\u0940 \u0913\u0930 \u0932\u0947 \u0917\u092f\u093e, \u0907\u0938\u0915\u0940 \u0917\u0930\u094d\u091c\u0928\u093e \u090f\u0915 \u0928\u093f\u0930\u0902\u0924\u0930 \u0938\u093e\u0925\u0940 \u0925\u0940\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u0926\u0940\u0935\u093e\u0930 \u091a\u093f\u0924\u094d\u0930 \u092c\u0928\u093e\u092f\u093e, \u0909\u0938\u0915\u0947 \u0938\u092a\u0928\u0947 \u0930\u0902\u0917 \u092e\u0947\u0902 \u0926\u0940\u0935\u093e\u0930 \u092a\u0930 \u091b\u093f\u0921\u093c\u0915\u0947 \u0917\u090f\u0964",
                "\u092a\u0941\u0930\u093e\u0928\u0940 \u0924\u0938\u094d\u0935\u0940\u0930 \u0928\u0947 \u0939\u092e\u0947\u0936\u093e \u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u092a\u0932 \u0915\u094b \u0915\u0948\u0926 \u0915\u0930 \u0932\u093f\u092f\u093e\u0964",
                "\u090f\u0915 \u0917\u0941\u092c\u094d\u092c\u093e\u0930\u093e \u0906\u0915\u093e\u0936 \u092e\u0947\u0902 \u0924\u0948\u0930 \u0917\u092f\u093e, \u092c\u093e\u0926\u0932\u094b\u0902 \u0915\u0947 \u0916\u093f\u0932\u093e\u092b \u090f\u0915 \u0930\u0902\u0917 \u0915\u093e \u0927\u092c\u094d\u092c\u093e\u0964",
                "\u0909\u0938\u0928\u0947 \u0928\u094b\u091f \u092a\u0922\u093c\u093e, \u0939\u0930 \u0936\u092c\u094d\u0926 \u0905\u0924\u0940\u0924 \u0938\u0947 \u090f\u0915 \u092b\u0941\u0938\u092b\u0941\u0938\u093e\u0939\u091f \u0925\u0940\u0964",
                "\u0915\u0947\u0915 \u090f\u0915 \u0906\u092a\u0926\u093e \u0925\u093e, \u0932\u0947\u0915\u093f\u0928 \u0909\u0928\u0915\u0940 \u0939\u0902\u0938\u0940 \u0928\u0947 \u0907\u0938\u0947 \u092e\u0940\u0920\u093e \u092c\u0928\u093e \u0926\u093f\u092f\u093e\u0964",
                "\u0924\u093e\u0930\u0947 \u0906\u0915\u093e\u0936 \u0915\u094b \u092d\u0930 \u0930\u0939\u0947 \u0925\u0947, \u0905\u0902\u0927\u0947\u0930\u0947 \u092e\u0947\u0902 \u090f\u0915 \u092a\u094d\u0930\u0915\u093e\u0936 \u0915\u093e \u0915\u093e\u0932\u0940\u0928\u0964",
                "\u0909\u0938\u0928\u0947 \u090f\u0915 \u0935\u093f\u0902\u091f\u0947\u091c \u0921\u094d\u0930\u0947\u0938 \u092a\u093e\u0908, \u0905\u0924\u0940\u0924 \u0938\u0947 \u090f\u0915 \u0936\u093e\u0928 \u0915\u0940 \u0938\u0930\u0938\u0930\u093e\u0939\u091f\u0964",
                "\u092e\u0947\u0932\u093e \u0907\u0902\u0926\u094d\u0930\u093f\u092f\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u0926\u093e\u0935\u0924 \u0925\u093e, \u0930\u0902\u0917 \u0914\u0930 \u0927\u094d\u0935\u0928\u093f\u092f\u093e\u0901 \u092e\u093f\u0936\u094d\u0930\u093f\u0924 \u0939\u094b \u0930\u0939\u0940 \u0925\u0940\u0902\u0964",
                "\u0909\u0938\u0928\u0947 \u092a\u0941\u0938\u094d\u0924\u0915\u094b\u0902 \u0938\u0947 \u090f\u0915 \u0915\u093f\u0932\u093e \u092c\u0928\u093e\u092f\u093e, \u0915\u0939\u093e\u0928\u093f\u092f\u094b\u0902 \u0914\u0930 \u0915\u0932\u094d\u092a\u0928\u093e \u0915\u093e \u090f\u0915 \u092e\u0939\u0932\u0964"
            )
        )
        // Retrieve the list of sentences for the given language (default to English if not found)
        val sentences = comfortingSentences[languageCode] ?: comfortingSentences["English"]!!

        // Select a random sentence from the list
        val randomIndex = Random.nextInt(sentences.size)
        // Random.nextInt(bound) returns a value from 0 up to bound - 1. The index is therefore
        // always a valid position in the list. For example, with a 50-element list it lies in
        // 0..49, and 50 itself is never produced. nextInt would throw for a bound of zero or less,
        // but every list here has entries, so that case does not arise. Each call draws
        // independently, so two calls in a row can return the same sentence.
        return sentences[randomIndex]
    }
}
