import java.nio.file.Files;
import java.nio.file.Path;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Mends one call in Realm's compiler plugin (io.realm.kotlin.compiler.IrUtilsKt.getCollectionElementType).
 * It reads a RealmList's element type with type.getClass().getDeclaredField("arguments"); under the K1 front
 * end the type's class is IrSimpleTypeWithOriginalKotlinTypeImpl, which inherits that field from
 * IrSimpleTypeImpl instead of declaring it, so every RealmList property failed with NoSuchFieldException.
 * The patch looks the field up on IrSimpleTypeImpl itself. Usage: java -cp asm.jar PatchIrUtils.java CLASSES_DIR
 */
public class PatchIrUtils {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0], "io/realm/kotlin/compiler/IrUtilsKt.class");
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        ClassWriter writer = new ClassWriter(reader, 0);
        int[] patched = {0};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("getCollectionElementType")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        if (op == Opcodes.INVOKEVIRTUAL && owner.equals("java/lang/Object") && n.equals("getClass")) {
                            super.visitInsn(Opcodes.POP);
                            super.visitLdcInsn(Type.getObjectType("org/jetbrains/kotlin/ir/types/impl/IrSimpleTypeImpl"));
                            patched[0]++;
                        } else {
                            super.visitMethodInsn(op, owner, n, d, itf);
                        }
                    }
                };
            }
        }, 0);
        if (patched[0] == 0) {
            System.out.println("IrUtilsKt: nothing to patch (already patched?)");
            return;
        }
        Files.write(file, writer.toByteArray());
        System.out.println("IrUtilsKt: patched " + patched[0] + " getClass() call(s)");
    }
}
